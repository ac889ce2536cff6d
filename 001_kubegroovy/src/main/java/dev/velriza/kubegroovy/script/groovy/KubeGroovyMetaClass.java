/*
 * Gives Groovy scripts a Groovy metaclass that adds annotation-driven names, hiding and context
 * injection on top of standard dispatch. On first initialize it scans the class's visible public
 * methods and registers bean properties for remapped getter and setter aliases. It also indexes
 * methods from loaded mod files by name, logical parameter count and staticness, so instance and
 * static calls can reach them before normal Groovy lookup. Every call runs with
 * KubeGroovyContext.CURRENT bound to a context taken from the current scope, the receiver or an
 * argument. When Groovy reports a missing property, a reflective fallback tries aliases, get/set
 * accessors and remapped public fields.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.registry.BuilderBase;
import dev.velriza.kubegroovy.script.KubeGroovyContext;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.bridge.GroovyConversions;
import dev.velriza.kubegroovy.script.type.TypeConsolidator;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import groovy.lang.Closure;
import groovy.lang.MetaBeanProperty;
import groovy.lang.MetaClassImpl;
import groovy.lang.MetaClassRegistry;
import groovy.lang.MetaMethod;
import groovy.lang.MissingMethodException;
import groovy.lang.MissingPropertyException;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.neoforged.fml.loading.FMLLoader;

import org.apache.groovy.util.BeanUtils;
import org.codehaus.groovy.reflection.CachedClass;
import org.codehaus.groovy.reflection.CachedMethod;
import org.codehaus.groovy.runtime.metaclass.MissingMethodExceptionNoStack;

final class KubeGroovyMetaClass extends MetaClassImpl {
    private static final String CALL_METHOD = "call";
    private static final String DO_CALL_METHOD = "doCall";

    KubeGroovyMetaClass(MetaClassRegistry registry, Class<?> type) {
        super(registry, type);
    }

    /**
     * Lookup key for indexed methods; paramCount is the logical count, so a leading Context
     * parameter is not counted and the key matches the number of arguments a script passes.
     */
    record ContextMethodKey(String name, int paramCount, boolean isStatic) {}

    /**
     * Maps each key to the last method registered under it; used directly when a key has fewer
     * than two overloads.
     */
    private final Map<ContextMethodKey, MetaMethod> methodsIndex = new HashMap<>();
    /**
     * Keeps every method registered under a key so that calls with the same name and arity can be
     * resolved by argument types.
     */
    private final Map<ContextMethodKey, List<MetaMethod>> overloadIndex = new HashMap<>();

    /**
     * Picks among overloads by keeping each candidate that accepts the arguments and replacing the
     * current best when its parameters are all subtypes of the best's. For example, with
     * foo(Object) and foo(String) called with "x", both are valid and foo(String) wins. Ties keep
     * the earlier candidate. If none is valid, it returns the plain index entry.
     */
    private MetaMethod indexedMethod(ContextMethodKey key, Object[] arguments) {
        List<MetaMethod> candidates = overloadIndex.get(key);
        if (candidates == null || candidates.size() < 2) return methodsIndex.get(key);
        Object[] args = arguments == null ? new Object[0] : arguments;
        MetaMethod best = null;
        for (MetaMethod candidate : candidates) {
            if (!candidate.isValidMethod(args)) continue;
            if (best == null || moreSpecificParameters(candidate, best)) best = candidate;
        }
        return best != null ? best : methodsIndex.get(key);
    }

    /**
     * Both methods come from the same key, so their logical parameter arrays have equal length.
     * These are the logical types given to ContextMetaMethod, without the Context slot.
     */
    private static boolean moreSpecificParameters(MetaMethod candidate, MetaMethod current) {
        Class<?>[] candidateTypes = candidate.getNativeParameterTypes();
        Class<?>[] currentTypes = current.getNativeParameterTypes();
        for (int i = 0; i < candidateTypes.length; i++) {
            if (!currentTypes[i].isAssignableFrom(candidateTypes[i])) return false;
        }
        return true;
    }

    @Override
    public synchronized void initialize() {
        // The guard means the type mapping and the remapped-property scan happen only on the first
        // call. Remapped properties are added before the standard initialization runs.
        if (!isInitialized()) {
            TypeConsolidator.getMapping(theClass);
            addRemappedBeanProperties();
        }
        super.initialize();
    }

    /**
     * Uses a LinkedHashMap so properties are installed in the order their first accessor is seen.
     * The getter and setter for one property name are merged into one BeanPropertyMethods before
     * installing.
     */
    private void addRemappedBeanProperties() {
        var properties = new LinkedHashMap<String, BeanPropertyMethods>();
        for (Method method : methodsOf(theClass)) {
            if (!isVisibleBridgeMethod(method)) continue;

            List<RemappedAlias> aliases = new ArrayList<>();
            for (RemappedAlias alias : remappedAliases(method)) {
                aliases.add(alias);
                BeanAccessor accessor = remappedAccessor(method, alias);
                if (accessor != null) {
                    properties.computeIfAbsent(accessor.property(), ignored -> new BeanPropertyMethods())
                        .add(accessor);
                }
            }

            // Only methods declared by loaded mod files are indexed for context-aware dispatch
            var module = method.getDeclaringClass().getModule();
            // A method skipped here still contributes to remapped bean properties, because those
            // were collected above.
            if (module == null || FMLLoader.getCurrent().getLoadingModList().getModFileById(module.getName()) == null) continue;

            // A method with no aliases is indexed under its Java name. A method with aliases is
            // indexed only under those aliases, and only when it takes a leading Context.
            if (aliases.isEmpty()) {
                ContextMethodKey key = new ContextMethodKey(method.getName(), logicalParameterCount(method), Modifier.isStatic(method.getModifiers()));
                MetaMethod metaMethod = metaMethod(method);
                methodsIndex.put(key, metaMethod);
                overloadIndex.computeIfAbsent(key, ignored -> new ArrayList<>()).add(metaMethod);
            } else {
                for (RemappedAlias alias : aliases) {
                    if (hasContextPrefix(method)) {
                        ContextMethodKey key = new ContextMethodKey(alias.name(), logicalParameterCount(method), Modifier.isStatic(method.getModifiers()));
                        MetaMethod metaMethod = metaMethod(method);
                        methodsIndex.put(key, metaMethod);
                        overloadIndex.computeIfAbsent(key, ignored -> new ArrayList<>()).add(metaMethod);
                    }
                }
            }
        }

        for (var entry : properties.entrySet()) {
            entry.getValue().install(this, entry.getKey());
        }
    }

    private static boolean isVisibleBridgeMethod(Method method) {
        return Modifier.isPublic(method.getModifiers())
            && !method.isSynthetic()
            && !method.isBridge()
            && !hidden(method);
    }

    /**
     * Shows how an alias turns into a property. An alias that already looks like an accessor is
     * used as is: an alias of "getBar" gives property "bar". An explicit alias such as "size" on a
     * method named getSize keeps "size" as the property name. If the Java name is not an accessor,
     * a class prefix is stripped first. For example, prefix "p_" and method p_getWidth with alias
     * "w" check "getWidth".
     */
    private static BeanAccessor remappedAccessor(Method method, RemappedAlias alias) {
        if (isAccessorName(alias.name())) {
            return accessorForName(method, alias.name(), alias.name());
        }

        if (alias.explicit()) {
            BeanAccessor accessor = accessorForName(method, method.getName(), alias.name());
            if (accessor != null) return accessor;

            var prefix = prefixFor(method.getDeclaringClass());
            if (prefix != null && !prefix.value().isEmpty() && method.getName().startsWith(prefix.value())) {
                return accessorForName(method, method.getName().substring(prefix.value().length()), alias.name());
            }
        }

        return null;
    }

    /**
     * The length checks stop a bare "get", "is" or "set" from counting as an accessor with an
     * empty property name.
     */
    private static boolean isAccessorName(String name) {
        return (name.startsWith("get") && name.length() > 3)
            || (name.startsWith("is") && name.length() > 2)
            || (name.startsWith("set") && name.length() > 3);
    }

    /**
     * When propertyName equals the accessor name, the property is derived by removing the prefix
     * and decapitalizing, so getFooBar becomes fooBar. Otherwise the given propertyName is used
     * unchanged. Getters need zero logical parameters and a non-void return. An "is" getter must
     * return primitive boolean, and a setter needs exactly one logical parameter.
     */
    private static BeanAccessor accessorForName(Method method, String accessorName, String propertyName) {
        if (accessorName.startsWith("get") && accessorName.length() > 3) {
            if (logicalParameterCount(method) == 0 && method.getReturnType() != void.class && method.getReturnType() != Void.class) {
                return new BeanAccessor(propertyName.equals(accessorName) ? BeanUtils.decapitalize(accessorName.substring(3)) : propertyName, method, true, false);
            }
        } else if (accessorName.startsWith("is") && accessorName.length() > 2) {
            if (logicalParameterCount(method) == 0 && method.getReturnType() == boolean.class) {
                return new BeanAccessor(propertyName.equals(accessorName) ? BeanUtils.decapitalize(accessorName.substring(2)) : propertyName, method, true, true);
            }
        } else if (accessorName.startsWith("set") && accessorName.length() > 3) {
            if (logicalParameterCount(method) == 1) {
                return new BeanAccessor(propertyName.equals(accessorName) ? BeanUtils.decapitalize(accessorName.substring(3)) : propertyName, method, false, false);
            }
        }
        return null;
    }

    private static int logicalParameterCount(Method method) {
        return hasContextPrefix(method) ? method.getParameterCount() - 1 : method.getParameterCount();
    }

    /**
     * A first parameter of Context or any subtype counts as the injected context slot.
     */
    private static boolean hasContextPrefix(Method method) {
        return method.getParameterCount() > 0
            && Context.class.isAssignableFrom(method.getParameterTypes()[0]);
    }

    private static Class<?>[] logicalParameterTypes(Method method) {
        Class<?>[] parameters = method.getParameterTypes();
        return hasContextPrefix(method) ? Arrays.copyOfRange(parameters, 1, parameters.length) : parameters;
    }

    /**
     * Reuses Groovy's cached reflection wrapper when there is one. The wrapper is always wrapped
     * in ContextMetaMethod, so Groovy sees only the logical parameter types.
     */
    private static MetaMethod metaMethod(Method method) {
        CachedMethod cached = CachedMethod.find(method);
        if (cached == null) {
            cached = new CachedMethod(method);
        }
        return new ContextMetaMethod(cached, logicalParameterTypes(method));
    }

    /**
     * The explicit annotation alias is added first, then the prefix-stripped alias. Duplicate and
     * empty names are dropped, so the list has at most two entries.
     */
    private static List<RemappedAlias> remappedAliases(Method method) {
        List<RemappedAlias> aliases = new ArrayList<>(2);
        var remap = method.getAnnotation(RemapForGY.class);
        if (remap != null) addRemappedAlias(aliases, remap.value(), true);

        var prefix = prefixFor(method.getDeclaringClass());
        if (prefix != null && !prefix.value().isEmpty() && method.getName().startsWith(prefix.value())) {
            addRemappedAlias(aliases, method.getName().substring(prefix.value().length()), false);
        }

        return aliases;
    }

    private static void addRemappedAlias(List<RemappedAlias> aliases, String name, boolean explicit) {
        if (name.isEmpty()) return;

        for (RemappedAlias alias : aliases) {
            if (alias.name().equals(name)) return;
        }
        aliases.add(new RemappedAlias(name, explicit));
    }

    private record RemappedAlias(String name, boolean explicit) {}
    private record BeanAccessor(String property, Method method, boolean getter, boolean booleanGetter) {}

    private static final class BeanPropertyMethods {
        private Method getter;
        private boolean booleanGetter;
        private Method setter;

        /**
         * A boolean "is" getter replaces a plain "get" getter. Between getters of the same kind,
         * or between setters, a method declared in a subclass replaces one from a supertype.
         * Anything else keeps the first one seen.
         */
        private void add(BeanAccessor accessor) {
            if (accessor.getter()) {
                if (getter == null
                    || (accessor.booleanGetter() && !booleanGetter)
                    || accessor.booleanGetter() == booleanGetter && moreSpecific(accessor.method(), getter)) {
                    getter = accessor.method();
                    booleanGetter = accessor.booleanGetter();
                }
            } else if (setter == null || moreSpecific(accessor.method(), setter)) {
                setter = accessor.method();
            }
        }

        private void install(KubeGroovyMetaClass metaClass, String property) {
            MetaMethod getterMeta = getter == null ? null : metaMethod(getter);
            MetaMethod setterMeta = setter == null ? null : metaMethod(setter);
            // At least one of getter or setter is set, because add ran for every map entry. The
            // property type comes from the getter's return type, or else from the setter's single
            // logical parameter.
            Class<?> type = getterMeta != null ? getterMeta.getReturnType() : logicalParameterTypes(setter)[0];
            metaClass.addMetaBeanProperty(new MetaBeanProperty(property, type, getterMeta, setterMeta));
        }

        /**
         * This is true only when the candidate's declaring class is a strict subtype of the
         * current one's. Methods from the same class never replace each other.
         */
        private static boolean moreSpecific(Method candidate, Method current) {
            Class<?> candidateType = candidate.getDeclaringClass();
            Class<?> currentType = current.getDeclaringClass();
            return !candidateType.equals(currentType) && currentType.isAssignableFrom(candidateType);
        }
    }

    // Injects the active script context as the leading argument when the target method declares one
    private static final class ContextMetaMethod extends MetaMethod {
        private final MetaMethod delegate;

        private ContextMetaMethod(MetaMethod delegate, Class<?>[] logicalParameterTypes) {
            super(logicalParameterTypes);
            this.delegate = delegate;
        }

        @Override
        public int getModifiers() {
            return delegate.getModifiers();
        }

        @Override
        public String getName() {
            return delegate.getName();
        }

        @Override
        public Class getReturnType() {
            return delegate.getReturnType();
        }

        @Override
        public CachedClass getDeclaringClass() {
            return delegate.getDeclaringClass();
        }

        /**
         * An active context is required even when the target has no Context parameter; without one
         * the call fails as a missing method. Each script argument is converted with gyToJava
         * against the generic parameter type at its slot, which is shifted by one when a context
         * is injected. The conversions are written back into the arguments array before it is
         * copied into the final argument array.
         */
        @Override
        public Object invoke(Object object, Object[] arguments) {
            arguments = arguments == null ? new Object[0] : arguments;
            Context context = GroovyConversions.getActiveContext();
            if (context == null) {
                throw new MissingMethodExceptionNoStack(getName(), getDeclaringClass().getTheClass(), arguments);
            }

            boolean hasContext = hasContextPrefix(((CachedMethod) delegate).getCachedMethod());
            Object[] actual;
            if (hasContext) {
                actual = new Object[arguments.length + 1];
                actual[0] = context;
            } else {
                actual = new Object[arguments.length];
            }

            var methodParams = TypeInfo.ofArray(((CachedMethod) delegate).getCachedMethod().getGenericParameterTypes());
            // Compares the real parameter count minus the context slot with the number of script
            // arguments. The message reports the real count, which includes the context slot.
            if (methodParams.length - (hasContext ? 1 : 0) != arguments.length) {
                throw new IllegalArgumentException("Method " + getName() + " expected " + methodParams.length + " arguments, but got " + arguments.length);
            }

            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = context.gyToJava(arguments[i], methodParams[i + (hasContext ? 1 : 0)]);
            }

            System.arraycopy(arguments, 0, actual, hasContext ? 1 : 0, arguments.length);
            return delegate.invoke(object, actual);
        }
    }

    /**
     * Resolution order is the context already current, then the receiver, then the first argument
     * that yields one. The result may be null.
     */
    private static Context getContextFromArgs(Object receiver, Object[] args) {
        var cx = Context.getCurrent();
        if (cx == null) {
            cx = Context.from(receiver);
            if (cx == null && args != null) {
                for (Object arg : args) {
                    cx = Context.from(arg);
                    if (cx != null) return cx;
                }
            }
        }
        return cx;
    }

    @Override
    public MetaMethod retrieveConstructor(Object[] arguments) {
        return super.retrieveConstructor(arguments);
    }

    /**
     * "call" and "doCall" always go to Groovy's own dispatch, with only the context binding added.
     * For other names, instance calls check the index with static=false and the raw argument count
     * before falling back to standard dispatch.
     */
    @Override
    public Object invokeMethod(Class sender, Object object, String methodName, Object[] originalArguments, boolean isCallToSuper, boolean fromInsideClass) {
        var cx = getContextFromArgs(object, originalArguments);

        return switch (methodName) {
            case DO_CALL_METHOD, CALL_METHOD ->
                ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> super.invokeMethod(sender, object, methodName, originalArguments, isCallToSuper, fromInsideClass));
            default -> {
                var indexedMethod = indexedMethod(new ContextMethodKey(methodName, originalArguments == null ? 0 : originalArguments.length, false), originalArguments);
                if (indexedMethod != null) {
                    yield ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> (indexedMethod.invoke(object, originalArguments)));
                }
                yield ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> super.invokeMethod(sender, object, methodName, originalArguments, isCallToSuper, fromInsideClass));
            }
        };
    }

    @Override
    public Object invokeStaticMethod(Object object, String name, Object[] arguments) {
        var cx = getContextFromArgs(object, arguments);
        var indexedMethod = indexedMethod(new ContextMethodKey(name, arguments == null ? 0 : arguments.length, true), arguments);
        if (indexedMethod != null) {
            return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> indexedMethod.invoke(object, arguments));
        }
        return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> super.invokeStaticMethod(object, name, arguments));
    }

    /**
     * Walks the cause chain and returns the first MissingMethodException. It stops early when a
     * throwable is its own cause, so a self-referencing chain cannot loop forever.
     */
    private static MissingMethodException missingMethodCause(RuntimeException error) {
        for (Throwable current = error; current != null; current = current.getCause()) {
            if (current instanceof MissingMethodException missing) return missing;
            if (current == current.getCause()) break;
        }
        return null;
    }

    @Override
    public Object getProperty(Class sender, Object object, String property, boolean useSuper, boolean fromInsideClass)
    {
        try {
            Object result = super.getProperty(sender, object, property, useSuper, fromInsideClass);
            KubeGroovyMetaClassCreationHandle.refreshIfNeeded(result);
            return result;
        } catch (MissingPropertyException missing) {
            Object result = invokeFallback(object, property, new Object[0]);
            if (result != Fallback.MISSING) {
                KubeGroovyMetaClassCreationHandle.refreshIfNeeded(result);
                return result;
            }
            throw missing;
        }
    }

    @Override
    public Object getProperty(Object object, String property)
    {
        return getProperty(object == null ? null : object.getClass(), object, property, false, false);
    }

    @Override
    public void setProperty(Class sender, Object object, String property, Object newValue, boolean useSuper, boolean fromInsideClass) {
        if (object instanceof BuilderBase && isBuilderStateField(object.getClass(), property)) {
            throw new MissingPropertyException(property, object.getClass());
        }
        try {
            super.setProperty(sender, object, property, newValue, useSuper, fromInsideClass);
        } catch (MissingPropertyException missing) {
            Object result = invokeFallback(object, property, new Object[] { newValue });
            if (result != Fallback.MISSING) {
                return;
            }
            throw missing;
        }
    }

    @Override
    public void setProperty(Object object, String property, Object newValue) {
        setProperty(object == null ? null : object.getClass(), object, property, newValue, false, false);
    }

    /**
     * Climbs the class chain only while it stays within BuilderBase subtypes. The first class that
     * declares a field with this name decides the result: true for an instance field, false for a
     * static one.
     */
    private static boolean isBuilderStateField(Class<?> type, String property) {
        Class<?> current = type;
        while (current != null && BuilderBase.class.isAssignableFrom(current)) {
            try {
                Field field = current.getDeclaredField(property);
                return !Modifier.isStatic(field.getModifiers());
            } catch (NoSuchFieldException ignored) {
                current = current.getSuperclass();
            }
        }
        return false;
    }

    /**
     * Runs up to three passes and returns the first result. Pass one matches methods by Java name
     * or alias, case-insensitively, with a compatible argument count. Pass two applies only for
     * zero or one argument and tries get<Name> or set<Name>, so property "color" with one value
     * tries setColor. Pass three applies only to reads and looks for public fields whose
     * RemapForGY value matches. A Class receiver only considers static members.
     */
    private static Object invokeFallback(Object receiver, String requested, Object[] args) {
        if (receiver == null) return Fallback.MISSING;
        var type = receiver instanceof Class<?> c ? c : receiver.getClass();
        for (var method : methodsOf(type)) {
            if (!Modifier.isPublic(method.getModifiers())
                    || method.isSynthetic() || method.isBridge()
                    || (receiver instanceof Class && !Modifier.isStatic(method.getModifiers()))
                    || hidden(method) || !matches(method, requested, args.length)) continue;
            var actual = adaptArguments(method, args);
            if (actual == null) continue;
            try {
                // Exceptions thrown by the target are unwrapped and rethrown. Access failures are
                // ignored so the next candidate can be tried.
                return method.invoke(receiver instanceof Class ? null : receiver, actual);
            } catch (InvocationTargetException ex) {
                var cause = ex.getCause();
                if (cause instanceof RuntimeException runtime) throw runtime;
                if (cause instanceof Error error) throw error;
                throw new RuntimeException(cause);
            } catch (ReflectiveOperationException ignored) {}
        }
        if (args.length == 0 || args.length == 1) {
            // Only the first letter is uppercased, so "fooBar" becomes "FooBar". An empty name
            // stays empty.
            var cap = requested.isEmpty() ? requested : Character.toUpperCase(requested.charAt(0)) + requested.substring(1);
            for (var method : methodsOf(type)) {
                if (!Modifier.isPublic(method.getModifiers())
                        || method.isSynthetic() || method.isBridge()
                        || (receiver instanceof Class && !Modifier.isStatic(method.getModifiers()))
                        || hidden(method)) continue;
                var accessorName = args.length == 0 ? "get" + cap : "set" + cap;
                if (!matches(method, accessorName, args.length) && !matches(method, accessorName, args.length, true)) continue;
                var actual = adaptArguments(method, args);
                if (actual == null) continue;
                try {
                    return method.invoke(receiver instanceof Class ? null : receiver, actual);
                } catch (InvocationTargetException ex) {
                    var cause = ex.getCause();
                    if (cause instanceof RuntimeException runtime) throw runtime;
                    if (cause instanceof Error error) throw error;
                    throw new RuntimeException(cause);
                } catch (ReflectiveOperationException ignored) {}
            }
        }
        if (args.length == 0) {
            for (var field : type.getFields()) {
                if (hidden(field) || !Modifier.isPublic(field.getModifiers())) continue;
                var remap = field.getAnnotation(RemapForGY.class);
                if (remap == null || (!remap.value().equals(requested) && !remap.value().equalsIgnoreCase(requested))) continue;
                try {
                    return field.get(receiver instanceof Class ? null : receiver);
                } catch (ReflectiveOperationException ignored) {}
            }
        }
        return Fallback.MISSING;
    }

    /**
     * Considers only methods with a leading Context parameter. It gives up with MISSING as soon as
     * a plain overload with the same name and count exists, so ordinary methods take precedence
     * over context-taking ones.
     */
    private static Object invokeContextFallback(Object receiver, String requested, Object[] args) {
        if (receiver == null) return Fallback.MISSING;
        var type = receiver instanceof Class<?> c ? c : receiver.getClass();
        for (var method : methodsOf(type)) {
            if (!Modifier.isPublic(method.getModifiers())
                    || method.isSynthetic() || method.isBridge()
                    || (receiver instanceof Class && !Modifier.isStatic(method.getModifiers()))
                    || hidden(method) || !hasContext(method, args.length)
                    || !matches(method, requested, args.length)) continue;
            if (hasNormalCandidate(type, requested, args.length)) return Fallback.MISSING;
            var actual = adaptArguments(method, args);
            if (actual == null) continue;
            try {
                return method.invoke(receiver instanceof Class ? null : receiver, actual);
            } catch (InvocationTargetException ex) {
                var cause = ex.getCause();
                if (cause instanceof RuntimeException runtime) throw runtime;
                if (cause instanceof Error error) throw error;
                throw new RuntimeException(cause);
            } catch (ReflectiveOperationException ignored) {}
        }
        return Fallback.MISSING;
    }

    /**
     * Starts with the public methods from getMethods, then adds every method declared on each
     * interface in the hierarchy. Entries are deduplicated by their generic signature string, and
     * the first occurrence is kept.
     */
    private static List<Method> methodsOf(Class<?> type) {
        var methods = new ArrayList<Method>();
        var seen = new HashSet<String>();
        for (var method : type.getMethods()) {
            if (seen.add(method.toGenericString())) methods.add(method);
        }
        collectInterfaceMethods(type, methods, seen);
        return methods;
    }

    private static void collectInterfaceMethods(Class<?> type, List<Method> methods, Set<String> seen) {
        for (var iface : type.getInterfaces()) {
            for (var method : iface.getDeclaredMethods()) {
                if (seen.add(method.toGenericString())) methods.add(method);
            }
            collectInterfaceMethods(iface, methods, seen);
        }
        // Superclasses are walked only for their interfaces. Object is excluded, and so is the
        // root, whose interfaces were already visited.
        if (type.getSuperclass() != null && type.getSuperclass() != Object.class) {
            collectInterfaceMethods(type.getSuperclass(), methods, seen);
        }
    }

    private static boolean hasNormalCandidate(Class<?> type, String requested, int argumentCount) {
        for (var candidate : type.getMethods()) {
            if (!Modifier.isPublic(candidate.getModifiers())
                    || candidate.isSynthetic() || candidate.isBridge()
                    || !candidate.getName().equals(requested)
                    || candidate.getParameterCount() != argumentCount
                    || hasContext(candidate, argumentCount)
                    || hidden(candidate)) continue;
            return true;
        }
        return false;
    }

    private static boolean matches(Method method, String requested, int argumentCount) {
        return matches(method, requested, argumentCount, false);
    }

    /**
     * A match is accepted when the name or any alias equals the request, ignoring case, and the
     * method takes exactly argumentCount parameters or one extra leading Context.
     */
    private static boolean matches(Method method, String requested, int argumentCount, boolean propertyAlias) {
        var aliases = new ArrayList<String>();
        aliases.add(method.getName());
        for (var alias : remappedAliases(method)) {
            aliases.add(alias.name());
        }
        for (var alias : aliases) {
            if (!alias.equals(requested) && !alias.equalsIgnoreCase(requested)) continue;
            return method.getParameterCount() == argumentCount || hasContext(method, argumentCount);
        }
        return false;
    }

    /**
     * Searches the type, then its interfaces depth-first, then its superclass chain. The first
     * annotation found wins.
     */
    private static RemapPrefixForGY prefixFor(Class<?> type) {
        var prefix = type.getAnnotation(RemapPrefixForGY.class);
        if (prefix != null) return prefix;
        for (var iface : type.getInterfaces()) {
            prefix = prefixFor(iface);
            if (prefix != null) return prefix;
        }
        return type.getSuperclass() == null ? null : prefixFor(type.getSuperclass());
    }

    private static boolean hasContext(Method method, int argumentCount) {
        return method.getParameterCount() == argumentCount + 1
            && Context.class.isAssignableFrom(method.getParameterTypes()[0]);
    }

    /**
     * Returns null when a context is needed but none is active, or when the parameter count does
     * not fit. Without a context slot it returns the caller's own array unchanged.
     */
    private static Object[] withContext(Method method, Object[] args) {
        if (hasContext(method, args.length)) {
            var cx = GroovyConversions.getActiveContext();
            if (cx == null) return null;
            var actual = new Object[args.length + 1];
            actual[0] = cx;
            System.arraycopy(args, 0, actual, 1, args.length);
            return actual;
        }
        return method.getParameterCount() == args.length ? args : null;
    }

    /**
     * Returns null to reject the method when a value cannot fit its parameter: a null for a
     * primitive, an enum name with no match, a closure that cannot become the interface, or any
     * other mismatched type. Example conversions are Integer 5 to long 5L, and "north" to NORTH
     * for an enum parameter. Conversions overwrite the array from withContext, which may be the
     * caller's own.
     */
    private static Object[] adaptArguments(Method method, Object[] args) {
        var actual = withContext(method, args);
        if (actual == null) return null;
        var parameters = method.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            var value = actual[i];
            if (value == null) {
                if (parameters[i].isPrimitive()) return null;
                continue;
            }
            if (!parameters[i].isInstance(value)) {
                if (parameters[i].isPrimitive()) {
                    var converted = convertPrimitive(value, parameters[i]);
                    if (converted == null) return null;
                    actual[i] = converted;
                } else if (parameters[i].isEnum() && value instanceof CharSequence text) {
                    try {
                        actual[i] = Enum.valueOf((Class<? extends Enum>) parameters[i], text.toString().toUpperCase(Locale.ROOT));
                    } catch (IllegalArgumentException ignored) {
                        return null;
                    }
                } else if (parameters[i].isInterface() && value instanceof Closure) {
                    try {
                        actual[i] = GroovyConversions.toFunctionalInterface(value, parameters[i]);
                    } catch (RuntimeException ignored) {
                        return null;
                    }
                } else {
                    return null;
                }
            }
        }
        return actual;
    }

    /**
     * Booleans and chars must already be boxed as the matching type. Numbers are narrowed or
     * widened with the Number accessors, so 2.7 passed to an int parameter becomes 2.
     */
    private static Object convertPrimitive(Object value, Class<?> type) {
        if (type == boolean.class) return value instanceof Boolean ? value : null;
        if (type == char.class) return value instanceof Character ? value : null;
        if (!(value instanceof Number number)) return null;
        if (type == byte.class) return number.byteValue();
        if (type == short.class) return number.shortValue();
        if (type == int.class) return number.intValue();
        if (type == long.class) return number.longValue();
        if (type == float.class) return number.floatValue();
        if (type == double.class) return number.doubleValue();
        return null;
    }

    /**
     * Fields are hidden only by their own annotation. Methods are also hidden when the annotation
     * is on their declaring class or any of its supertypes.
     */
    private static boolean hidden(AnnotatedElement member) {
        if (member.isAnnotationPresent(HideFromGY.class)) return true;
        if (member instanceof Method method) {
            return hasHideAnnotation(method.getDeclaringClass());
        }
        return false;
    }

    private static boolean hasHideAnnotation(Class<?> type) {
        if (type.isAnnotationPresent(HideFromGY.class)) return true;
        for (var iface : type.getInterfaces()) {
            if (hasHideAnnotation(iface)) return true;
        }
        return type.getSuperclass() != null
            && type.getSuperclass() != Object.class
            && hasHideAnnotation(type.getSuperclass());
    }

    /**
     * A sentinel separate from null, because a fallback call can legitimately return null.
     */
    private enum Fallback { MISSING }
}
