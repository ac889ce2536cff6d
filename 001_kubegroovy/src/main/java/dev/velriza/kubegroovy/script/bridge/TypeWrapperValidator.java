/*
 * Tests whether an object fits a target TypeInfo; ALWAYS_VALID accepts every pair.
 */
package dev.velriza.kubegroovy.script.bridge;

import dev.velriza.kubegroovy.script.type.TypeInfo;

@FunctionalInterface
public interface TypeWrapperValidator {

    TypeWrapperValidator ALWAYS_VALID = (from, target) -> true;

    boolean test(Object from, TypeInfo target);

    /**
     * Accepts any class pair unless an implementation overrides it.
     */
    default boolean shouldWrap(Class<?> from, Class<?> to) {
        return true;
    }
}
