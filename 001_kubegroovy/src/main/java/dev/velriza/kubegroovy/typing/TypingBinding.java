/*
 * Describes a script binding for editor typings by recording the public type its value can be
 * referenced as. describe turns a Class value into a class binding directly; for any other value
 * it walks up the runtime class hierarchy to the first public class, or to a public interface of a
 * non-public class. The compact constructor replaces a missing name or type with defaults.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.event.EventGroupWrapper;
import dev.velriza.kubegroovy.script.ScriptType;

import java.lang.reflect.Modifier;

/**
 * A script binding described for the editor typings.
 */
public record TypingBinding(String name, String typeName, boolean classValue, boolean eventGroup, ScriptType scriptType) {
    public TypingBinding {
        // A null name becomes "", and a null or blank type name becomes java.lang.Object.
        name = name == null ? "" : name; typeName = typeName == null || typeName.isBlank() ? Object.class.getName() : typeName;
    }

    /** Describes a binding by its value's public type; returns null if any argument is null. */
    public static TypingBinding describe(String name, Object value, ScriptType type) {
        if (name == null || value == null || type == null) return null;
        // A Class value is recorded as that class itself with classValue set, even if the class is
        // not public.
        if (value instanceof Class<?> exactClass)
            return new TypingBinding(name, exactClass.getName(), true, false, type);
        boolean eventGroup = value instanceof EventGroupWrapper;
        Class<?> exportedClass = value.getClass();
        // Example: for a private Foo with no interfaces that extends a non-public Base
        // implementing the public Runnable, the walk moves to Base, whose first public interface
        // Runnable is exported.
        while (exportedClass != null && !Modifier.isPublic(exportedClass.getModifiers())) {
            Class<?> publicInterface = null;
            for (Class<?> interfaceClass : exportedClass.getInterfaces()) if (Modifier.isPublic(interfaceClass.getModifiers())) { publicInterface = interfaceClass; break; }
            if (publicInterface != null) { exportedClass = publicInterface; break; }
            exportedClass = exportedClass.getSuperclass();
            while (exportedClass != null && !Modifier.isPublic(exportedClass.getModifiers()) && exportedClass.getInterfaces().length == 0) exportedClass = exportedClass.getSuperclass();
        }
        // If the walk runs past the top of the hierarchy, the type falls back to Object.
        if (exportedClass == null) exportedClass = Object.class;
        return new TypingBinding(name, exportedClass.getName(), false, eventGroup, type);
    }
}
