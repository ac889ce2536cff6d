// Stand-in for DataFixerUpper's Either: only the members KubeGroovy calls.
package com.mojang.datafixers.util;

import java.util.function.Function;

/**
 * Sealed interface of two records, unlike DataFixerUpper's abstract Either class.
 */
public sealed interface Either<L, R> {
    static <L, R> Either<L, R> left(L value) {
        return new Left<>(value);
    }

    static <L, R> Either<L, R> right(R value) {
        return new Right<>(value);
    }

    default <T> T map(Function<? super L, ? extends T> left, Function<? super R, ? extends T> right) {
        return switch (this) {
            case Left<L, R>(L value) -> left.apply(value);
            case Right<L, R>(R value) -> right.apply(value);
        };
    }

    record Left<L, R>(L value) implements Either<L, R> {
    }

    record Right<L, R>(R value) implements Either<L, R> {
    }
}
