/*
 * Turns script values into Java values of a requested TypeInfo for one ScriptManager. gyToJava
 * binds this context as CURRENT, then convert handles null, GStrings, arrays and collections
 * element by element. It passes matching instances through and hands the rest to the manager's
 * TypeWrappers or to GroovyConversions. The static from and getCurrent find the context a script
 * object belongs to.
 */
package dev.velriza.kubegroovy.script.bridge;

import dev.velriza.kubegroovy.script.KubeGroovyContext;
import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.WithScriptContext;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import groovy.lang.GString;

import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.runtime.typehandling.GroovyCastException;
import org.jspecify.annotations.Nullable;

/** The context of one script manager: converts script values for Java through its type wrappers. */
public class Context extends KubeGroovyContext {
    public final ScriptManager factory;

    public Context(ScriptManager factory) {
        this.factory = factory;
    }

    public static @Nullable Context getCurrent() {
        // Null outside any ScopedValue.where binding, such as code not called from a script.
        return CURRENT.isBound() ? CURRENT.get() : null;
    }

    /** The context of a script object (a script, a closure, a script class loader), else the current one. */
    public static @Nullable Context from(@Nullable Object value) {
        if (value instanceof Context cx) return cx;
        // An owner whose cx() is null falls through to the current context.
        if (value instanceof WithScriptContext owner && owner.cx() != null) return owner.cx();
        return getCurrent();
    }

    /** Converts a script value to the Java type, with this context bound; fails with a {@link GroovyCastException}. */
    public Object gyToJava(@Nullable Object from, TypeInfo target) {
        // Binding here lets wrappers called during conversion reach this context even when the
        // caller runs outside a script.
        return ScopedValue.where(CURRENT, this).call(() -> convert(from, target));
    }

    private @Nullable Object convert(@Nullable Object from, TypeInfo target) {
        Class<?> type = target.asClass();
        // NONE also wraps Object, so both mean no conversion.
        if (target == TypeInfo.NONE || type == Object.class) return from;
        // Runs before the instance check, so a String target accepts an interpolated string.
        if (from instanceof GString text) from = text.toString();
        if (from == null) {
            // Null to int throws, while null to Integer gives null.
            if (type.isPrimitive()) throw new GroovyCastException(null, type);
            return null;
        }
        var wrappers = factory.getTypeWrappers();
        // The list [1, 2] to int[] converts each element to int and stores it with Array.set,
        // giving a two-slot array.
        if (type.isArray() && (from instanceof Collection<?> || from.getClass().isArray())) {
            var list = asList(from);
            Object array = Array.newInstance(type.getComponentType(), list.size());
            for (int i = 0; i < list.size(); i++) Array.set(array, i, convert(list.get(i), target.componentType()));
            return array;
        }
        // Elements are converted to param(0), which is OBJECT for a raw type, so a raw collection
        // keeps its elements as they are.
        if (Collection.class.isAssignableFrom(type) && (from instanceof Iterable<?> || from.getClass().isArray())) {
            var converted = new ArrayList<>();
            for (Object element : asList(from)) converted.add(convert(element, target.param(0)));
            return GroovyConversions.toJava(converted, type);
        }
        // A Map is not passed through when the wrappers report a wrapped container for the target;
        // it goes on to the steps below.
        if (type.isInstance(from) && !(from instanceof Map<?, ?> && wrappers.hasWrappedContainer(target))) return from;
        if (wrappers.wrappers.containsKey(type)) return wrappers.coerce(from, target);
        Object result = GroovyConversions.toJava(from, type);
        // wrap() boxes primitives, so int gives Integer and a primitive target accepts a boxed
        // result.
        Class<?> boxed = MethodType.methodType(type).wrap().returnType();
        if (boxed.isInstance(result)) return result;
        throw new GroovyCastException(from, type);
    }

    private static List<?> asList(Object value) {
        // A List is returned as it is, without a copy.
        if (value instanceof List<?> list) return list;
        var list = new ArrayList<>();
        if (value instanceof Iterable<?> iterable) {
            iterable.forEach(list::add);
        } else {
            for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
        }
        return list;
    }
}
