/*
 * Turns a source object into a T for the given target TypeInfo.
 */
package dev.velriza.kubegroovy.script.bridge;

import dev.velriza.kubegroovy.script.type.TypeInfo;

@FunctionalInterface
public interface TypeWrapperFactory<T> {

    T wrap(Object from, TypeInfo target);
}
