// Stand-in for DataFixerUpper's DataResult: only the members KubeGroovy calls.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public sealed interface DataResult<R> {
    static <R> DataResult<R> success(R result) {
        return new Success<>(result);
    }

    static <R> DataResult<R> error(Supplier<String> message) {
        return new Error<>(message);
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return this instanceof Success<R>(R value) ? success(function.apply(value)) : (DataResult<T>) this;
    }

    @SuppressWarnings("unchecked")
    default <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        return this instanceof Success<R>(R value) ? function.apply(value) : (DataResult<T>) this;
    }

    default Optional<R> result() {
        return this instanceof Success<R>(R value) ? Optional.of(value) : Optional.empty();
    }

    default Optional<Error<R>> error() {
        return this instanceof Error<R> error ? Optional.of(error) : Optional.empty();
    }

    default R getOrThrow() {
        return switch (this) {
            case Success<R>(R value) -> value;
            case Error<R> error -> throw new IllegalStateException(error.message());
        };
    }

    record Success<R>(R value) implements DataResult<R> {
    }

    /**
     * Errors here carry only a message, unlike DataFixerUpper's, which can also keep a partial
     * result that map and flatMap still transform.
     */
    record Error<R>(Supplier<String> messageSupplier) implements DataResult<R> {
        public String message() {
            return messageSupplier.get();
        }

        @Override
        public String toString() {
            return "DataResult.Error[" + message() + "]";
        }
    }
}
