// Stand-in for DataFixerUpper's DynamicOps: the format a Codec reads and writes (maps are keyed by strings here).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);

    DataResult<String> getStringValue(T input);

    T createNumeric(Number value);

    DataResult<Number> getNumberValue(T input);

    T createList(Stream<T> values);

    DataResult<Stream<T>> getStream(T input);

    T createMap(Map<String, T> values);

    DataResult<Map<String, T>> getMap(T input);
}
