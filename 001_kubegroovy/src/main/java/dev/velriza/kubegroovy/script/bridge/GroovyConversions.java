package dev.velriza.kubegroovy.script.bridge;

import dev.velriza.kubegroovy.script.KubeGroovyContext;

import groovy.lang.Closure;
import groovy.lang.GString;
import groovy.lang.GroovyCallable;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.function.Function;

import org.codehaus.groovy.runtime.DefaultGroovyMethods;

public final class GroovyConversions {
    private GroovyConversions() { }

    public static Context getActiveContext() {
        return Context.getCurrent();
    }

    public static Object toScript(Object value) {
        return value;
    }

    /**
     * Failed conversions never throw here: any exception in the chain below is caught and the
     * original value comes back. A caller that needs the exact type must check the result. A null
     * value or target, or an Object target, passes straight through.
     */
    public static Object toJava(Object from, Class<?> target) {
        if (from == null || target == null || target == Object.class) return from;
        // GStrings are flattened first, so String targets match by isInstance and parsing works on
        // the text.
        if (from instanceof GString gs) from = gs.toString();
        if (target.isInstance(from)) return from;
        if (target == CharSequence.class) return String.valueOf(from);
        try {
            if (target == String.class) return String.valueOf(from);
            // Example: "42" to int parses to 42. "4.2" to int throws NumberFormatException, and
            // the catch returns "4.2" unchanged.
            if (target == Integer.class || target == int.class) return toInt(from);
            if (target == Long.class || target == long.class) return toLong(from);
            if (target == Double.class || target == double.class) return toDouble(from);
            // Narrowing casts have no range check: 300 to byte gives 44, and 70000 to short gives
            // 4464.
            if (target == Float.class || target == float.class) return (float) toDouble(from);
            if (target == Short.class || target == short.class) return (short) toInt(from);
            if (target == Byte.class || target == byte.class) return (byte) toInt(from);
            // BigInteger goes through longValue, so fractions are dropped. BigDecimal goes through
            // doubleValue, so a Float 0.1 becomes 0.10000000149011612.
            if (target == BigInteger.class && from instanceof Number n) return BigInteger.valueOf(n.longValue());
            if (target == BigDecimal.class && from instanceof Number n) return BigDecimal.valueOf(n.doubleValue());
            if (target == Boolean.class || target == boolean.class) return toBoolean(from);
            // Only one-character strings map to char. Longer strings fall through and come back
            // unchanged.
            if ((target == Character.class || target == char.class) && from instanceof CharSequence cs && cs.length() == 1) return cs.charAt(0);
            if ((target == Character.class || target == char.class) && from instanceof Number n) return (char) n.intValue();
            if (from instanceof Object[] arr && Collection.class.isAssignableFrom(target)) return toCollection(Arrays.asList(arr), target);
            // Any Iterable is copied into a fresh list, so toCollection can rebuild it as the
            // requested collection.
            if (from instanceof Iterable<?> it && Collection.class.isAssignableFrom(target)) {
                var out = new ArrayList<>();
                for (var e : it) out.add(e);
                return toCollection(out, target);
            }
            // Each element is converted recursively. An element that fails stays as it is, and
            // Array.set then throws if it doesn't fit. The outer catch then returns the original
            // collection.
            if (target.isArray() && from instanceof Collection<?> coll) {
                var comp = target.getComponentType();
                Object arr = Array.newInstance(comp, coll.size());
                int i = 0;
                for (var e : coll) Array.set(arr, i++, toJava(e, comp));
                return arr;
            }
            // Names are matched case-insensitively after trimming, so " red " finds RED. The
            // valueOf fallback throws for unknown names, and the catch returns the string.
            if (target.isEnum() && from instanceof CharSequence cs) {
                var name = cs.toString().trim();
                for (Object constant : target.getEnumConstants()) {
                    if (((Enum<?>) constant).name().equalsIgnoreCase(name)) return constant;
                }
                @SuppressWarnings({"unchecked", "rawtypes"})
                Object result = Enum.valueOf((Class<Enum>) target, name.toUpperCase(Locale.ROOT));
                return result;
            }
            if (target.isInterface() && from instanceof Closure<?> c) {
                return toFunctionalInterface(c, target);
            }
            if (target.isInterface() && from instanceof Map<?, ?>) {
                return DefaultGroovyMethods.asType(from, target);
            }
            return from;
        } catch (Exception e) {
            return from;
        }
    }

    /**
     * Returns the list itself when it already fits the target; otherwise it builds a set, sorted
     * set or deque copy. Other types such as LinkedList get the plain list back, which is not an
     * instance of them. TreeSet throws unless the elements are mutually comparable.
     */
    private static Object toCollection(List<?> list, Class<?> target) {
        if (target.isInstance(list)) return list;
        if (target == Set.class || target == HashSet.class) return new HashSet<>(list);
        if (target == SortedSet.class || target == TreeSet.class) return new TreeSet<>(list);
        if (target == Queue.class || target == Deque.class || target == ArrayDeque.class) return new ArrayDeque<>(list);
        return list;
    }

    /**
     * Numbers are truncated by intValue. Anything else is parsed from its string form, so null
     * becomes "null" and fails to parse.
     */
    public static int toInt(Object o) {
        if (o instanceof Number n) return n.intValue();
        return Integer.parseInt(String.valueOf(o));
    }

    public static long toLong(Object o) {
        if (o instanceof Number n) return n.longValue();
        return Long.parseLong(String.valueOf(o));
    }

    public static double toDouble(Object o) {
        if (o instanceof Number n) return n.doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static boolean toBoolean(Object o) {
        return ScriptRuntime.toBoolean(o);
    }


    public static <T> T toFunctionalInterface(Object target, Class<T> type) {
        // The context is read when the proxy is made, not when it is called. Every later
        // invocation, even from another thread, runs with this context bound.
        final var cx = Context.getCurrent();

        if (target == null) return null;
        if (type.isInstance(target)) return type.cast(target);
        // Non-interfaces and interfaces without methods can't be proxied, so the target comes back
        // through an unchecked cast. That cast fails only where the caller uses the result as T.
        if (!type.isInterface() || type.getMethods().length == 0) return (T) target;

        return (T) Proxy.newProxyInstance(
                type.getClassLoader(),
                new Class<?>[]{type},
                (Object proxy, Method method, Object[] args) -> {
                    // equals, hashCode and toString go to the target, so the proxy compares and
                    // prints as the wrapped value.
                    if (method.getDeclaringClass() == Object.class) {
                        return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> method.invoke(target, args));
                    }

                    // Default methods run their own interface body on the proxy. Checked
                    // exceptions are wrapped because the lambda cannot throw them.
                    if (method.isDefault()) {
                        return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> {
                            try {
                                return InvocationHandler.invokeDefault(proxy, method, args == null ? new Object[]{} : args);
                            } catch (RuntimeException | Error error) {
                                throw error;
                            } catch (Throwable error) {
                                throw new RuntimeException(error);
                            }
                        });
                    }

                    // Closures get arguments by count. With none, the closure is called with no
                    // argument; with one, that argument is passed alone. With more, the array is
                    // passed, and Closure.call spreads it over the parameters.
                    if (target instanceof Closure<?> c) {
                        if (args == null || args.length == 0) {
                            return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(c::call);
                        }
                        else if (args.length == 1) {
                            return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> c.call(args[0]));
                        }
                        return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(() -> c.call(args));
                    }
                    // A Function sees only the first argument, or null when there is none.
                    if (target instanceof Function<?, ?> f) {
                        var func = (Function<Object, ?>) f;
                        return ScopedValue.where(KubeGroovyContext.CURRENT, cx)
                                .call(() -> func.apply(args == null || args.length == 0 ? null : args[0]));
                    }
                    if (target instanceof GroovyCallable<?> gc) {
                        try {
                            return ScopedValue.where(KubeGroovyContext.CURRENT, cx).call(gc::call);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                    // A Runnable serves only calls with no arguments, and the call returns null.
                    if (target instanceof Runnable r && (args == null || args.length == 0)) {
                        ScopedValue.where(KubeGroovyContext.CURRENT, cx).run(r::run);
                        return null;
                    }

                    // Any other target or argument shape fails here at call time, not when the
                    // proxy is created.
                    throw new UnsupportedOperationException("Cannot invoke " + method + " on " + target);
                });
    }

    /**
     * Returns null, not an empty map, when the value isn't a Map.
     */
    public static Map<?, ?> toMap(Object o) {
        if (o instanceof Map<?, ?> m) return m;
        return null;
    }
}
