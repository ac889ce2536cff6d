/*
 * Filters, guards and extends what Groovy's MetaClassImpl exposes to scripts. The constructor hook
 * replaces the constructor list with filtered, guarded and type-wrapped entries, and
 * invokeConstructor picks from that list, with a fallback for named arguments. During indexing,
 * raw methods pass through kgy$allowed, and addMetaMethodToIndex is taken over entirely so that
 * each entry goes in guarded, alongside alias and type-wrapped variants. After MOP replacement
 * every index entry is wrapped again. Three per-method caches are shared across these hooks and
 * are cleared by reinitialize just before setInitialized.
 */
package dev.velriza.kubegroovy.core.mixin.groovy;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.llamalad7.mixinextras.sugar.Local;

import dev.velriza.kubegroovy.error.MissingContextException;
import dev.velriza.kubegroovy.plugin.ClassFilter;
import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;
import dev.velriza.kubegroovy.script.groovy.AliasGeneratedMethod;
import dev.velriza.kubegroovy.script.groovy.GuardedConstructor;
import dev.velriza.kubegroovy.script.groovy.GuardedMetaMethod;
import dev.velriza.kubegroovy.script.groovy.SandboxRuntime;
import dev.velriza.kubegroovy.script.groovy.TypeWrapperGeneratedConstructor;
import dev.velriza.kubegroovy.script.groovy.TypeWrapperGeneratedMethod;
import dev.velriza.kubegroovy.script.type.TypeInfo;
import dev.velriza.kubegroovy.script.type.WithTypeInfo;

import groovy.lang.MetaClassImpl;
import groovy.lang.MetaClassRegistry;
import groovy.lang.MetaMethod;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.groovy.ast.tools.ClassNodeUtils;
import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.CachedConstructor;
import org.codehaus.groovy.reflection.CachedMethod;
import org.codehaus.groovy.runtime.MetaClassHelper;
import org.codehaus.groovy.runtime.metaclass.MetaMethodIndex;
import org.codehaus.groovy.util.FastArray;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MetaClassImpl.class)
public abstract class MetaClassImplMixin {

    @Shadow @Final protected MetaMethodIndex metaMethodIndex;

    @Shadow @Final protected CachedClass theCachedClass;
    /**
     * Not final, so kgy$injectConstructor can swap in its rebuilt list; chooseMethod and the
     * invokeConstructor hook read the swapped list.
     */
    @Shadow private FastArray constructors;


    @Shadow protected abstract void addToAllMethodsIfPublic(MetaMethod method);

    @Shadow protected abstract void checkIfStdMethod(MetaMethod method);

    /**
     * The result is used as a MetaMethod when it is one; any other non-null result skips the
     * named-argument fallback below.
     */
    @Shadow protected abstract Object chooseMethod(String methodName, Object methods, Class[] arguments);

    @Shadow public abstract void setProperties(Object bean, Map map);

    /**
     * Runs at HEAD and sets a return value only when a constructor is found; otherwise the
     * original invokeConstructor continues. Example: new Foo(1, [name: 'x']) with no (Integer,
     * Map) constructor selects Foo(Integer), builds it, then sets name to 'x' on the new bean.
     */
    @Inject(method = "invokeConstructor(Ljava/lang/Class;[Ljava/lang/Object;)Ljava/lang/Object;", at = @At("HEAD"), cancellable = true)
    private void kgy$invokeGuardedConstructor(Class<?> param, Object[] array, CallbackInfoReturnable<Object> cir) {
        // A null argument array is treated as empty, so the type conversion and the length checks
        // below work.
        var args = array == null ? new Object[0] : array;
        var bestMethod = chooseMethod("<init>", constructors, MetaClassHelper.convertToTypeArray(args));
        if (bestMethod instanceof MetaMethod method) {
            // Constructors take no receiver, hence the null target.
            cir.setReturnValue(method.doMethodInvoke(null, args));
            return;
        }

        // The fallback applies only when nothing was chosen and the last argument is a Map; zero
        // arguments or a non-Map last argument leave the call to the original method.
        if (bestMethod != null || args.length <= 0 || !(args[args.length - 1] instanceof Map)) {
            return;
        }
        var withoutNamedArgs = Arrays.copyOf(args, args.length - 1);
        bestMethod = this.chooseMethod("<init>", this.constructors, MetaClassHelper.convertToTypeArray(withoutNamedArgs));
        if (bestMethod instanceof MetaMethod method) {
            var bean = method.doMethodInvoke(null, withoutNamedArgs);
            // Properties are applied to the constructed bean only after construction succeeds.
            this.setProperties(bean, (Map) args[args.length - 1]);
            // If the retry also finds nothing, no value is set and the original invokeConstructor
            // runs.
            cir.setReturnValue(bean);
        }
    }


    // Indy hands a MetaMethod found for the arguments before the named ones back as it is; without it the call
    // site falls back to invokeConstructor, where kgy$invokeGuardedConstructor constructs and sets the properties.
    @ModifyExpressionValue(method = "retrieveConstructor([Ljava/lang/Object;)Lgroovy/lang/MetaMethod;", at = @At(value = "INVOKE", target = "Lgroovy/lang/MetaClassImpl;retrieveNamedArgCompatibleConstructor([Ljava/lang/Class;[Ljava/lang/Object;)Ljava/lang/Object;"))
    private Object kgy$namedArgsThroughInvokeConstructor(Object constructor) {
        return constructor instanceof MetaMethod ? null : constructor;
    }

    // Bean properties take their getters and setters from here, which falls back to the raw method when the
    // filtered index does not hold it; guarded, a denied or hidden accessor is refused as its call is.
    @ModifyReturnValue(method = "findMethod(Lorg/codehaus/groovy/reflection/CachedMethod;)Lgroovy/lang/MetaMethod;", at = @At("RETURN"))
    private MetaMethod kgy$guardPropertyMethod(MetaMethod method) {
        return GuardedMetaMethod.wrap(method);
    }

    /**
     * Filtering the CachedClass method array means a denied method is never seen by
     * fillMethodIndex at all; populateMethods gets the same filter below.
     */
    @ModifyExpressionValue(method = "fillMethodIndex", at = @At(value = "INVOKE", target = "Lorg/codehaus/groovy/reflection/CachedClass;getMethods()[Lorg/codehaus/groovy/reflection/CachedMethod;"))
    private CachedMethod[] filterHiddenMethods0(CachedMethod[] methods) {
        return Stream.of(methods).filter(this::kgy$allowed).toArray(CachedMethod[]::new);
    }

    @ModifyExpressionValue(method = "populateMethods", at = @At(value = "INVOKE", target = "Lorg/codehaus/groovy/reflection/CachedClass;getMethods()[Lorg/codehaus/groovy/reflection/CachedMethod;"))
    private CachedMethod[] filterHiddenMethods1(CachedMethod[] methods) {
        return Stream.of(methods).filter(this::kgy$allowed).toArray(CachedMethod[]::new);
    }

    /**
     * The original body is cancelled on every path. A denied method is dropped; otherwise the
     * guarded method goes in, together with any alias and type-wrapped variants.
     */
    @Inject(method = "addMetaMethodToIndex", at = @At("HEAD"), cancellable = true)
    private void addAliasMethodToIndex(MetaMethod method, Map<String, MetaMethodIndex.Cache> map, CallbackInfo ci) {
        if (!kgy$allowed(method)) {
            ci.cancel();
            return;
        }
        // Runs on the guarded wrapper, before any alias or wrapped form is added.
        checkIfStdMethod(GuardedMetaMethod.wrap(method));
        if (method instanceof CachedMethod cachedMethod) {
            // Aliases are computed once per reflected method and cached. kgy$addMethod repeats the
            // allow check on each alias and applies the same wrapping rules.
            for (var alias : this.kgy$aliasRemapping.computeIfAbsent(cachedMethod.getCachedMethod(), MetaClassImplMixin::kgy$remappedAliases)) {
                this.kgy$addMethod(this.kgy$aliasMethod(cachedMethod, alias.name()), cachedMethod.getCachedMethod(), map);
            }
            // The wrap decision is memoised per reflected method and evaluated against this
            // metaclass's class, not the declaring class.
            if (this.kgy$shouldWrap.computeIfAbsent(cachedMethod.getCachedMethod(), m -> this.kgy$shouldTypeWrap(m, theCachedClass.getTheClass()))) {
                this.metaMethodIndex.addMetaMethod(GuardedMetaMethod.wrap(new TypeWrapperGeneratedMethod(cachedMethod, theCachedClass.getTheClass())), map);
                // The wrapped-container check is reached only when the method is type-wrapped. In
                // that case the container variant takes the place of the plain method, which is
                // therefore never indexed.
                if (this.kgy$hasWrappedContainer(cachedMethod.getCachedMethod())) {
                    this.metaMethodIndex.addMetaMethod(GuardedMetaMethod.wrap(new TypeWrapperGeneratedMethod(cachedMethod, theCachedClass.getTheClass(), true)), map);
                    ci.cancel();
                    return;
                }
            }
        }

        // Reached for non-CachedMethods and for cached methods without a wrapped container.
        this.metaMethodIndex.addMetaMethod(GuardedMetaMethod.wrap(method), map);
        ci.cancel();
    }

    @ModifyReturnValue(method = "getNewMetaMethods", at = @At("RETURN"))
    private MetaMethod[] kgy$filterExtensions(MetaMethod[] methods) {
        return Stream.of(methods).filter(this::kgy$allowed).toArray(MetaMethod[]::new);
    }

    /**
     * Runs after MOP replacement, so whatever that step left in each entry, for normal and super
     * dispatch alike, ends up guarded.
     */
    @Inject(method = "replaceWithMOPCalls", at = @At("RETURN"))
    private void kgy$guardMOPBridges(CachedMethod[] cachedMethods, CallbackInfo ci) {
        for (Map<String, MetaMethodIndex.Cache> header : this.metaMethodIndex.indexMap.values()) {
            for (MetaMethodIndex.Cache entry : header.values()) {
                entry.methods = kgy$guardMethods(entry.methods);
                entry.methodsForSuper = kgy$guardMethods(entry.methodsForSuper);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Unique
    private static Object kgy$guardMethods(Object methods) {
        if (methods instanceof MetaMethod method) {
            return GuardedMetaMethod.wrap(method);
        }
        if (methods instanceof FastArray array) {
            for (int i = 0; i < array.size(); i++) {
                array.set(i, GuardedMetaMethod.wrap((MetaMethod) array.get(i)));
            }
        }
        return methods;
    }

    @Unique
    private boolean kgy$allowed(MetaMethod method) {
        if (method instanceof CachedMethod
                && !ClassFilter.isMethodVisibilityAllowed(method.getDeclaringClass().getTheClass(), method.getModifiers())) {
            return false;
        }
        // Every method on SandboxRuntime's own metaclass that passed the visibility check is
        // allowed.
        if (theCachedClass.getTheClass() == SandboxRuntime.class) return true;
        // The sandbox's own plumbing is never hidden or filtered.
        if (SandboxRuntime.plumbing(method)) return true;
        // A @HideFromGY member is denied before the class filter is consulted; only
        // CachedMethods carry a reflected Method to check the annotation on.
        if (method instanceof CachedMethod cm && kgy$hidden(cm.getCachedMethod())) return false;
        // Before ScriptManager has a filter, everything that got past the hidden check is allowed.
        var filter = ScriptManager.getClassFilterIfInitialized();
        return filter == null || filter.isMethodAllowed(theCachedClass.getTheClass(), method);
    }

    /**
     * Hooks the accessor-name test inside fillMethodIndex for the current method m and class c.
     * Each alias that is itself a valid accessor name is added to c's index map, which is created
     * if absent. The original result is returned unchanged, so the surrounding flow is not
     * altered.
     */
    @ModifyExpressionValue(method = "fillMethodIndex", at = @At(value = "INVOKE", target = "Lorg/apache/groovy/ast/tools/ClassNodeUtils;isValidAccessorName(Ljava/lang/String;)Z"))
    private boolean addAliasBeanMethodToIndex(boolean original, @Local(name = "m") CachedMethod m, @Local(name = "c") CachedClass c) {
        for (var alias : this.kgy$aliasRemapping.computeIfAbsent(m.getCachedMethod(), MetaClassImplMixin::kgy$remappedAliases)) {
            if (ClassNodeUtils.isValidAccessorName(alias.name())) {
                this.kgy$addMethod(this.kgy$aliasMethod(m, alias.name()), m.getCachedMethod(), this.metaMethodIndex.indexMap.computeIfAbsent(c.getTheClass(), k -> new HashMap<>()));
            }
        }
        return original;
    }

    /**
     * Each alias of a public cached method is also passed to addToAllMethodsIfPublic.
     * kgy$aliasMethod returns the same instance per method and name, so repeated passes reuse it.
     */
    @Inject(method = "addToAllMethodsIfPublic", at = @At(value = "INVOKE", target = "Ljava/util/List;add(Ljava/lang/Object;)Z"))
    private void addAliasToAllMethods(MetaMethod metaMethod, CallbackInfo ci) {
        if (metaMethod instanceof CachedMethod cachedMethod) {
            var alias = this.kgy$aliasRemapping.computeIfAbsent(cachedMethod.getCachedMethod(), MetaClassImplMixin::kgy$remappedAliases);
            alias.forEach(s -> {
                var aliasMethod = this.kgy$aliasMethod(cachedMethod, s.name());
                this.addToAllMethodsIfPublic(aliasMethod);
            });
        }
    }

    /**
     * The caches are cleared before setInitialized, so the next index build recomputes aliases and
     * wrap decisions, which depend on the current Context.
     */
    @Inject(method = "reinitialize", at = @At(value = "INVOKE", target = "Lgroovy/lang/MetaClassImpl;setInitialized(Z)V"))
    private void clearUpMethods(CallbackInfo ci) {
        this.kgy$aliasMethods.clear();
        this.kgy$aliasRemapping.clear();
        this.kgy$shouldWrap.clear();
    }

    @Unique
    private final Map<Method, Map<String, AliasGeneratedMethod>> kgy$aliasMethods = new HashMap<>(); // Keyed by reflected method, then by alias name
    @Unique
    private final Map<Method, List<RemappedAlias>> kgy$aliasRemapping = new HashMap<>();
    @Unique
    private final Map<Method, Boolean> kgy$shouldWrap = new HashMap<>();

    @Inject(method = "<init>(Lgroovy/lang/MetaClassRegistry;Ljava/lang/Class;)V", at = @At("TAIL"))
    private void kgy$injectConstructor(MetaClassRegistry delegate, Class<?> theClass, CallbackInfo ci) {
        var newList = new FastArray();

        // Process each discovered constructor
        for (var constructor : constructors.toList()){
            var originalConstructor = (CachedConstructor) constructor;

            var classFilter = ScriptManager.getClassFilterIfInitialized();
            // With no filter initialised yet, every constructor is kept.
            if (classFilter != null && !classFilter.isConstructorAllowed(originalConstructor.getCachedConstructor())) continue;

            if (kgy$shouldTypeWrap(originalConstructor.getCachedConstructor(), theClass)) {
                newList.add(GuardedMetaMethod.wrap(new TypeWrapperGeneratedConstructor(originalConstructor)));
            }
            if (this.kgy$hasWrappedContainer(WithTypeInfo.generateParamsTypeInfo(originalConstructor.getCachedConstructor(), theClass, false))) {
                newList.add(GuardedMetaMethod.wrap(new TypeWrapperGeneratedConstructor(originalConstructor, true)));
                // A constructor with a wrapped container gets the container variant instead of the
                // plain GuardedConstructor.
                continue;
            }
            // Plain constructors become GuardedConstructor directly rather than going through
            // GuardedMetaMethod.wrap.
            newList.add(new GuardedConstructor(originalConstructor));
        }

        constructors = newList;
    }

    @Unique
    private AliasGeneratedMethod kgy$aliasMethod(CachedMethod method, String name) {
        // Keyed first by reflected method, then by alias name; the first call creates the alias
        // and later calls return it.
        return kgy$aliasMethods.computeIfAbsent(method.getCachedMethod(), m -> new HashMap<>())
                .computeIfAbsent(name, a -> new AliasGeneratedMethod(name, method.getCachedMethod(), theCachedClass));
    }

    @Unique
    private void kgy$addMethod(MetaMethod method, Method javaMethod, Map<String, MetaMethodIndex.Cache> cache) {
        if (!kgy$allowed(method)) return;
        if (kgy$shouldWrap.computeIfAbsent(javaMethod, m -> kgy$shouldTypeWrap(m, theCachedClass.getTheClass()))) {
            this.metaMethodIndex.addMetaMethod(GuardedMetaMethod.wrap(new TypeWrapperGeneratedMethod(method, theCachedClass.getTheClass())), cache);
        }
        var toAdd = kgy$hasWrappedContainer(javaMethod) ? new TypeWrapperGeneratedMethod(method, theCachedClass.getTheClass(), true) : method;
        this.metaMethodIndex.addMetaMethod(GuardedMetaMethod.wrap(toAdd), cache);
    }

    @Unique
    private boolean kgy$hasWrappedContainer(Method method) {
        // Parameter type infos are built against this metaclass's class, so generics are resolved
        // for that class.
        return kgy$hasWrappedContainer(WithTypeInfo.generateParamsTypeInfo(method, this.theCachedClass.getTheClass(), false));
    }

    @Unique
    private static boolean kgy$hasWrappedContainer(TypeInfo[] paramTypes) {
        try {
            var ctx = Context.getCurrent();
            if (ctx == null) return false;
            for (var type : paramTypes) {
                if (ctx.factory.getTypeWrappers().hasWrappedContainer(type)) return true;
            }
            return false;
        } catch (MissingContextException ignored) {
            return false;
        }
    }

    @Unique
    private static boolean kgy$shouldTypeWrap(Constructor<?> method, Class<?> concreteClass) {
        Context ctx;
        try {
            ctx = Context.getCurrent();
        } catch (MissingContextException e) {
            return false;
        }
        var typeWrappers = ctx == null ? null : ctx.factory.getTypeWrappers();
        for (var typeInfo : WithTypeInfo.generateParamsTypeInfo(method, concreteClass, false)) {
            if (typeInfo.asClass().isArray()) return true;
            if (typeWrappers != null && typeWrappers.hasAnyWrapper(typeInfo)) return true;
        }
        return false;
    }

    @Unique
    private static boolean kgy$shouldTypeWrap(Method method, Class<?> concreteClass) {
        Context ctx;
        try {
            ctx = Context.getCurrent();
        } catch (MissingContextException e) {
            return false;
        }
        var typeWrappers = ctx == null ? null : ctx.factory.getTypeWrappers();
        for (var typeInfo : WithTypeInfo.generateParamsTypeInfo(method, concreteClass, false)) {
            if (typeInfo.asClass().isArray()) return true;
            if (typeWrappers != null && typeWrappers.hasAnyWrapper(typeInfo)) return true;
        }
        return false;
    }

    @Unique
    private static boolean kgy$hidden(AnnotatedElement member) {
        if (member.isAnnotationPresent(HideFromGY.class)) return true;
        if (member instanceof Method method) {
            return kgy$hasHideAnnotation(method.getDeclaringClass());
        }
        return false;
    }

    @Unique
    private static boolean kgy$hasHideAnnotation(Class<?> type) {
        if (type.isAnnotationPresent(HideFromGY.class)) return true;
        for (var iface : type.getInterfaces()) {
            if (kgy$hasHideAnnotation(iface)) return true;
        }
        return type.getSuperclass() != null
                && type.getSuperclass() != Object.class
                && kgy$hasHideAnnotation(type.getSuperclass());
    }

    @Unique
    private static List<RemappedAlias> kgy$remappedAliases(Method method) {
        var aliases = new ArrayList<RemappedAlias>(2);
        var remap = method.getAnnotation(RemapForGY.class);
        if (remap != null) {
            kgy$addRemappedAlias(aliases, remap.value(), true);
        }

        var prefix = kgy$prefixFor(method.getDeclaringClass());
        if (prefix != null && !prefix.value().isEmpty() && method.getName().startsWith(prefix.value())) {
            kgy$addRemappedAlias(aliases, method.getName().substring(prefix.value().length()), false);
        }
        return aliases;
    }

    @Unique
    private static void kgy$addRemappedAlias(List<RemappedAlias> aliases, String alias, boolean explicit) {
        if (alias.isEmpty()) return;
        for (var existing : aliases) {
            if (existing.name().equals(alias)) return;
        }
        aliases.add(new RemappedAlias(alias, explicit));
    }

    @Unique
    private static RemapPrefixForGY kgy$prefixFor(Class<?> type) {
        var prefix = type.getAnnotation(RemapPrefixForGY.class);
        if (prefix != null) return prefix;
        for (var iface : type.getInterfaces()) {
            prefix = kgy$prefixFor(iface);
            if (prefix != null) return prefix;
        }
        return type.getSuperclass() == null ? null : kgy$prefixFor(type.getSuperclass());
    }

    private record RemappedAlias(String name, boolean explicit) {
    }
}
