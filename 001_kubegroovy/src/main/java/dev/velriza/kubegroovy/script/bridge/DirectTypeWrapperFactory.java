package dev.velriza.kubegroovy.script.bridge;

import dev.velriza.kubegroovy.script.type.TypeInfo;

/** A wrapper that does not depend on the target type's parameters. */
@FunctionalInterface
public interface DirectTypeWrapperFactory<T> extends TypeWrapperFactory<T> {
    T wrap(Object from);

    @Override
    default T wrap(Object from, TypeInfo target) {
        return wrap(from);
    }
}
