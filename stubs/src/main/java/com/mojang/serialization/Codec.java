// Stand-in for DataFixerUpper's Codec: only the members KubeGroovy calls, encoding and decoding through DynamicOps.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

/**
 * parse and encodeStart are abstract here; in DataFixerUpper they are defaults built on decode and
 * encode.
 */
public interface Codec<A> {
    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }
    };

    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer value) {
            return DataResult.success(ops.createNumeric(value));
        }
    };

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                // Keys pass through the ops as strings, and the first failing entry fails the
                // whole map with no partial result, unlike DataFixerUpper, which keeps the entries
                // that parsed.
                return ops.getMap(input).flatMap(entries -> {
                    DataResult<Map<K, V>> result = DataResult.success(new LinkedHashMap<>());
                    for (var entry : entries.entrySet()) {
                        result = result.flatMap(map -> keyCodec.parse(ops, ops.createString(entry.getKey()))
                                .flatMap(key -> valueCodec.parse(ops, entry.getValue()).map(value -> {
                                    map.put(key, value);
                                    return map;
                                })));
                    }
                    return result;
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> value) {
                DataResult<Map<String, T>> result = DataResult.success(new LinkedHashMap<>());
                for (var entry : value.entrySet()) {
                    result = result.flatMap(map -> keyCodec.encodeStart(ops, entry.getKey()).flatMap(ops::getStringValue)
                            .flatMap(key -> valueCodec.encodeStart(ops, entry.getValue()).map(encoded -> {
                                map.put(key, encoded);
                                return map;
                            })));
                }
                return result.map(ops::createMap);
            }
        };
    }

    /** Decodes the first codec's format, else the second's. */
    static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Either<F, S>> parse(DynamicOps<T> ops, T input) {
                var left = first.parse(ops, input);
                if (left.result().isPresent()) {
                    return left.map(Either::left);
                }
                var right = second.parse(ops, input);
                return right.result().isPresent() ? right.map(Either::right)
                        : DataResult.error(() -> "Failed to parse either. First: " + left.error().orElseThrow().message()
                        + "; Second: " + right.error().orElseThrow().message());
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Either<F, S> value) {
                return value.map(left -> first.encodeStart(ops, left), right -> second.encodeStart(ops, right));
            }
        };
    }

    /** Decodes the primary format, else the alternative one converted; encodes the primary format. */
    static <T, U> Codec<T> withAlternative(Codec<T> primary, Codec<U> alternative, Function<U, T> converter) {
        return either(primary, alternative).xmap(either -> either.map(Function.identity(), converter), Either::left);
    }

    default Codec<List<A>> listOf() {
        var element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                // A failing element likewise fails the whole list, while DataFixerUpper keeps the
                // parsed elements as a partial result.
                return ops.getStream(input).flatMap(stream -> {
                    DataResult<List<A>> result = DataResult.success(new ArrayList<>());
                    for (var item : stream.toList()) {
                        result = result.flatMap(list -> element.parse(ops, item).map(value -> {
                            list.add(value);
                            return list;
                        }));
                    }
                    return result.map(List::copyOf);
                });
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<A> value) {
                DataResult<List<T>> result = DataResult.success(new ArrayList<>());
                for (var item : value) {
                    result = result.flatMap(list -> element.encodeStart(ops, item).map(encoded -> {
                        list.add(encoded);
                        return list;
                    }));
                }
                return result.map(list -> ops.createList(list.stream()));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(value -> DataResult.success(to.apply(value)), value -> DataResult.success(from.apply(value)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, value -> DataResult.success(from.apply(value)));
    }

    @SuppressWarnings("unchecked")
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        var self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(value -> (DataResult<S>) to.apply(value));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
                return ((DataResult<A>) from.apply(value)).flatMap(encoded -> self.encodeStart(ops, encoded));
            }
        };
    }

    /** Reads and writes a map whose {@code typeKey} entry picks the map codec of the other entries. */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        var self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<E> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(map -> map.containsKey(typeKey)
                        ? self.parse(ops, map.get(typeKey)).flatMap(key -> ((MapCodec<E>) codec.apply(key)).decode(ops, map))
                        : DataResult.error(() -> "Missing key " + typeKey + " in " + input));
            }

            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, E value) {
                A key = type.apply(value);
                return self.encodeStart(ops, key).flatMap(encodedKey -> {
                    var map = new LinkedHashMap<String, T>();
                    map.put(typeKey, encodedKey);
                    return ((MapCodec<E>) codec.apply(key)).encode(value, ops, map);
                }).map(ops::createMap);
            }
        };
    }

    default MapCodec<A> fieldOf(String name) {
        var self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                return input.containsKey(name) ? self.parse(ops, input.get(name)) : DataResult.error(() -> "No key " + name + " in " + input);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> output) {
                return self.encodeStart(ops, value).map(encoded -> {
                    output.put(name, encoded);
                    return output;
                });
            }
        };
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        var self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                return input.containsKey(name) ? self.parse(ops, input.get(name)).map(Optional::of) : DataResult.success(Optional.empty());
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> output) {
                return value.isEmpty() ? DataResult.success(output) : self.fieldOf(name).encode(value.get(), ops, output);
            }
        };
    }

    /** An absent field decodes to the default; the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> value.equals(defaultValue) ? Optional.empty() : Optional.of(value));
    }
}
