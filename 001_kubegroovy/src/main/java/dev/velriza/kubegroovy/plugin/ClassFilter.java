/*
 * Decides which classes, methods, constructors and fields scripts may reach, from deny and allow
 * rules registered up front. Every registration method clears the three result caches, and after
 * freeze any further registration throws. Class checks combine explicit names, the longest
 * matching package rule, type predicates and the HideFromGY annotation. Member checks build a
 * Member key, require its receiver, declaring class and result type to pass the class check, then
 * let any allow rule win over any deny rule.
 */
package dev.velriza.kubegroovy.plugin;

import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.groovy.KubeGroovyClassLoader;

import groovy.lang.MetaMethod;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.function.Predicate;

import org.codehaus.groovy.reflection.CachedMethod;

public final class ClassFilter {
    private final Set<String> deniedClasses = new HashSet<>();
    private final Set<String> allowedClasses = new HashSet<>();
    private final Set<String> deniedPackages = new HashSet<>();
    private final Set<String> allowedPackages = new HashSet<>();
    private final List<Predicate<Member>> deniedMembers = new ArrayList<>();
    private final List<Predicate<Member>> allowedMembers = new ArrayList<>();
    /**
     * Memoised answers for the two isAllowed overloads and permitted; they stay correct only
     * because every rule change clears them.
     */
    private final ConcurrentHashMap<String, Boolean> names = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Class<?>, Boolean> classes = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Member, Boolean> members = new ConcurrentHashMap<>();
    private final List<Predicate<Class<?>>> deniedTypes = new ArrayList<>();
    private final List<Predicate<String>> deniedMethodNames = new ArrayList<>();
    private final List<BiPredicate<Class<?>, String>> deniedMemberNames = new ArrayList<>();
    private volatile boolean frozen;

    public void freeze() { frozen = true; }
    public boolean isFrozen() { return frozen; }

    /**
     * Runs before each rule is added, so a cached verdict can never outlive a rule that would
     * change it.
     */
    private void changing() {
        if (frozen) throw new IllegalStateException("Class filter registration is closed");
        names.clear();
        classes.clear();
        members.clear();
    }

    public void denyTypes(Predicate<Class<?>> rule) { changing(); deniedTypes.add(rule); }
    public void denyMethodNames(Predicate<String> rule) { changing(); deniedMethodNames.add(rule); }
    public void denyMemberNames(BiPredicate<Class<?>, String> rule) { changing(); deniedMemberNames.add(rule); }
    /**
     * Arrays are judged by their element type, recursively, so a rule matching String also denies
     * String[][]; results here are not cached.
     */
    public boolean isTypeDenied(Class<?> type) {
        if (type.isArray()) return isTypeDenied(type.getComponentType());
        return deniedTypes.stream().anyMatch(rule -> rule.test(type));
    }

    /**
     * Names are trimmed and compared with Class.getName, so nested classes need the runtime $
     * form.
     */
    public void deny(String name) { changing(); deniedClasses.add(name.trim()); }
    public void deny(Class<?> type) { deny(type.getName()); }
    public void allow(String name) { changing(); allowedClasses.add(name.trim()); }
    public void allow(Class<?> type) { allow(type.getName()); }
    public void denyPackage(String name) { changing(); deniedPackages.add(packageName(name)); }
    public void allowPackage(String name) { changing(); allowedPackages.add(packageName(name)); }
    /**
     * Matches by name on any owner, and also matches fields of that name because the field flag is
     * not checked.
     */
    public void denyMethodName(String name) { denyMember((Member m) -> m.name.equals(name)); }
    public void allowMethodName(String name) { allowMember((Member m) -> m.name.equals(name)); }
    /**
     * ownerMatches accepts the rule's class when it is a supertype of the receiver or of the
     * declaring class, so a rule on an interface covers its implementations.
     */
    public void denyMethods(Class<?> owner, String name) { denyMember(m -> m.ownerMatches(owner) && m.name.equals(name)); }
    public void allowMethods(Class<?> owner, String name) { allowMember(m -> m.ownerMatches(owner) && m.name.equals(name)); }
    /**
     * Parameters must equal the declared types exactly and in order, so other overloads are
     * unaffected.
     */
    public void denyMethod(Class<?> owner, String name, Class<?>... parameters) {
        denyMember(m -> m.ownerMatches(owner) && m.name.equals(name) && m.parameters.equals(List.of(parameters)));
    }
    public void allowMethod(Class<?> owner, String name, Class<?>... parameters) {
        allowMember(m -> m.ownerMatches(owner) && m.name.equals(name) && m.parameters.equals(List.of(parameters)));
    }
    /**
     * Matches the given type or any subtype; for fields the result is the field type, for
     * constructors the constructed class.
     */
    public void denyReturnType(Class<?> type) { denyMember(m -> type.isAssignableFrom(m.result)); }
    public void allowReturnType(Class<?> type) { allowMember(m -> type.isAssignableFrom(m.result)); }
    public void denyParameterType(Class<?> type) { denyMember(m -> m.parameters.stream().anyMatch(type::isAssignableFrom)); }
    public void allowParameterType(Class<?> type) { allowMember(m -> m.parameters.stream().anyMatch(type::isAssignableFrom)); }
    public void denyConstructor(Class<?> owner, Class<?>... parameters) { denyMethod(owner, "<init>", parameters); }
    public void allowConstructor(Class<?> owner, Class<?>... parameters) { allowMethod(owner, "<init>", parameters); }
    /**
     * Unlike the name-only rules, this matches only fields, never methods of the same name.
     */
    public void denyField(Class<?> owner, String name) {
        denyMember(m -> m.field && m.ownerMatches(owner) && m.name.equals(name));
    }

    public void allowField(Class<?> owner, String name) {
        allowMember(m -> m.field && m.ownerMatches(owner) && m.name.equals(name));
    }

    private void denyMember(Predicate<Member> rule) { changing(); deniedMembers.add(rule); }
    private void allowMember(Predicate<Member> rule) { changing(); allowedMembers.add(rule); }
    /**
     * Trailing dots are stripped so "java.util." and "java.util" form one rule; a rule of only
     * dots or spaces is rejected.
     */
    private static String packageName(String name) {
        String result = name.trim(); while (result.endsWith(".")) result = result.substring(0, result.length() - 1);
        if (result.isEmpty()) throw new IllegalArgumentException("Empty package rule"); return result;
    }

    /**
     * An explicit class denial beats everything, an explicit allow beats package rules, and a name
     * with no rule at all is allowed.
     */
    public boolean isAllowed(String name) { return names.computeIfAbsent(name, n -> !deniedClasses.contains(n) && (allowedClasses.contains(n) || packageAllowed(n))); }
    private boolean packageAllowed(String name) {
        // The longest matching package rule wins: with java denied and java.util allowed,
        // java.util.List gives deny 4, allow 9 and passes, while java.io.File gives deny 4, allow
        // -1 and fails.
        int deny = deniedPackages.stream().filter(p -> inPackage(name, p)).mapToInt(String::length).max().orElse(-1);
        int allow = allowedPackages.stream().filter(p -> inPackage(name, p)).mapToInt(String::length).max().orElse(-1); return deny < 0 || allow > deny;
    }
    public boolean isAllowed(Class<?> type) {
        // Arrays unwrap before the cache, so String[] reuses the entry for String.
        if (type.isArray()) return isAllowed(type.getComponentType());
        // Any Path implementation skips the name and package rules but can still be hidden or
        // type-denied; a hidden synthetic class passes only when its nest host is named explicitly
        // in allowedClasses, that host is neither name- nor type-denied, and its own name is not
        // denied.
        return classes.computeIfAbsent(type, t -> !hidden(t) && !isTypeDenied(t) && (Path.class.isAssignableFrom(t) || isAllowed(t.getName())
                || t.isHidden() && t.isSynthetic() && allowedClasses.contains(t.getNestHost().getName()) && !deniedClasses.contains(t.getNestHost().getName())
                && !isTypeDenied(t.getNestHost()) && !deniedClasses.contains(t.getName())));
    }

    public boolean isMethodAllowed(Class<?> receiver, Method method) {
        if (!isMethodVisibilityAllowed(method.getDeclaringClass(), method.getModifiers())) return false;
        return permitted(new Member(receiver, method.getDeclaringClass(), method.getName(), method.getReturnType(), List.of(method.getParameterTypes()), false), method);
    }
    public boolean isMethodAllowed(Class<?> receiver, MetaMethod method) {
        // Visibility is checked only for a CachedMethod; other meta methods go straight to the
        // member rules.
        if (method instanceof CachedMethod && !isMethodVisibilityAllowed(method.getDeclaringClass().getTheClass(), method.getModifiers())) return false;
        // Groovy's own non-cached `use` methods are never exposed.
        if (method.getName().equals("use") && !(method instanceof CachedMethod) && method.getClass().getName().startsWith("org.codehaus.groovy.")) return false;
        // For a CachedMethod the annotation source is its underlying Method, otherwise the
        // declaring class.
        return permitted(new Member(receiver, method.getDeclaringClass().getTheClass(), method.getName(), method.getReturnType(), List.of(method.getNativeParameterTypes()), false),
                method instanceof CachedMethod cm ? cm.getCachedMethod() : method.getDeclaringClass().getTheClass());
    }
    public boolean isConstructorAllowed(Constructor<?> constructor) {
        Class<?> type = constructor.getDeclaringClass();
        // Receiver, owner and result are all the declaring class and the name is <init>, matching
        // what denyConstructor and allowConstructor build.
        return permitted(new Member(type, type, "<init>", type, List.of(constructor.getParameterTypes()), false), constructor);
    }

    // Package-private static methods are only visible when their class was loaded through a script class loader.
    public static boolean isMethodVisibilityAllowed(Class<?> owner, int modifiers) {
        if (!Modifier.isStatic(modifiers) || Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers)
                || Modifier.isPrivate(modifiers)) return true;
        // Walks the parent chain, so a loader descending from a KubeGroovyClassLoader also counts;
        // a class with a null loader is refused.
        for (ClassLoader loader = owner.getClassLoader(); loader != null; loader = loader.getParent())
            if (loader instanceof KubeGroovyClassLoader) return true;
        return false;
    }
    public boolean isFieldAllowed(Class<?> receiver, Field field) {
        return permitted(new Member(receiver, field.getDeclaringClass(), field.getName(), field.getType(), List.of(), true), field);
    }
    private boolean permitted(Member member, AnnotatedElement element) {
        // Checked outside the cache because the Member key does not include the element.
        if (element.isAnnotationPresent(HideFromGY.class)) return false;
        return members.computeIfAbsent(member, m -> {
            // A member returning a denied type is refused here, even when an allow rule matches
            // it.
            if (!isAllowed(m.receiver) || !isAllowed(m.owner) || !isAllowed(m.result)) return false;
            // Name denials are tested against both the receiver and the declaring class.
            if (!isMemberNameAllowed(m.receiver, m.name) || !isMemberNameAllowed(m.owner, m.name)) return false;
            if (m.parameters.stream().anyMatch(this::isTypeDenied)) return false;
            // An allow rule overrides any deny rule, and a member matched by neither is permitted.
            if (allowedMembers.stream().anyMatch(p -> p.test(m))) return true; if (deniedMembers.stream().anyMatch(p -> p.test(m))) return false; return true;
        });
    }

    /** Applies the global and receiver/name denials. */
    public boolean isMemberNameAllowed(Class<?> receiver, String name) {
        return isGlobalMethodNameAllowed(name) && deniedMemberNames.stream().noneMatch(rule -> rule.test(receiver, name));
    }
    public boolean isGlobalMethodNameAllowed(String name) { return deniedMethodNames.stream().noneMatch(rule -> rule.test(name)); }

    /**
     * The added dot keeps the rule java from matching javax.Foo.
     */
    private static boolean inPackage(String name, String pkg) { return name.startsWith(pkg + "."); }
    /**
     * Recurses through every interface and superclass, so the annotation on any ancestor hides all
     * its subtypes.
     */
    private static boolean hidden(Class<?> type) {
        if (type.isAnnotationPresent(HideFromGY.class)) return true; if (Arrays.stream(type.getInterfaces()).anyMatch(ClassFilter::hidden)) return true;
        return type.getSuperclass() != null && hidden(type.getSuperclass());
    }
    /**
     * Serves as both cache key and rule input; record equality lets lookups with identical fields
     * share one cached answer.
     */
    private record Member(Class<?> receiver, Class<?> owner, String name, Class<?> result, List<Class<?>> parameters, boolean field) {
        boolean ownerMatches(Class<?> type) { return type.isAssignableFrom(receiver) || type.isAssignableFrom(owner); }
    }
}
