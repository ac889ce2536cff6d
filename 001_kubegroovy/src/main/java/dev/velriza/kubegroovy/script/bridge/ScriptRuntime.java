/*
 * Static helpers that compiled script code calls.
 */
package dev.velriza.kubegroovy.script.bridge;

import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;

public final class ScriptRuntime {
    /**
     * No instances.
     */
    private ScriptRuntime() {
    }

    /** Groovy truth. */
    public static boolean toBoolean(Object value) {
        // Groovy truth: null, 0, an empty string or an empty list give false.
        return DefaultTypeTransformation.castToBoolean(value);
    }
}
