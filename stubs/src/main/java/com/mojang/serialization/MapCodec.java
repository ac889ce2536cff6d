// Stand-in for DataFixerUpper's MapCodec: the fields of a map, read and written through DynamicOps.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Decodes from and encodes into a plain string-keyed Map, where DataFixerUpper's MapCodec reads a
 * MapLike and writes through a RecordBuilder, so codec() builds its output in a new LinkedHashMap.
 */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    /** Adds the value's fields to {@code output}. */
    public abstract <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> output);

    public Codec<A> codec() {
        var self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> self.decode(ops, map));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
                return self.encode(value, ops, new LinkedHashMap<>()).map(ops::createMap);
            }
        };
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(value -> DataResult.success(to.apply(value)), value -> DataResult.success(from.apply(value)));
    }

    @SuppressWarnings("unchecked")
    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        var self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
                return self.decode(ops, input).flatMap(value -> (DataResult<S>) to.apply(value));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(S value, DynamicOps<T> ops, Map<String, T> output) {
                return ((DataResult<A>) from.apply(value)).flatMap(encoded -> self.encode(encoded, ops, output));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }
}
