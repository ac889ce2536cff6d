// Stand-in for DataFixerUpper's JsonOps: DynamicOps over Gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        return input instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public JsonElement createNumeric(Number value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        // A boolean is an error here, whereas DataFixerUpper's JsonOps reads true as 1 and false
        // as 0.
        return input instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public JsonElement createList(Stream<JsonElement> values) {
        var array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    @Override
    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        return input instanceof JsonArray array ? DataResult.success(array.asList().stream()) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public JsonElement createMap(Map<String, JsonElement> values) {
        var object = new JsonObject();
        values.forEach(object::add);
        return object;
    }

    /**
     * Map keys are plain strings in this stub, while DataFixerUpper's DynamicOps keys maps by
     * encoded values of the ops' own type.
     */
    @Override
    public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (!(input instanceof JsonObject object)) {
            return DataResult.error(() -> "Not a map: " + input);
        }
        var map = new LinkedHashMap<String, JsonElement>();
        object.entrySet().forEach(entry -> map.put(entry.getKey(), entry.getValue()));
        return DataResult.success(map);
    }
}
