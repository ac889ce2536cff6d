package dev.velriza.kubegroovy.plugin;

import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Resolved provider suggestions from a {@link TypeSuggestionRegistry}. */
public record TypeSuggestionCatalog(
        Map<String, List<String>> values,
        List<Delegate> delegates,
        Map<String, Integer> genericDelegates
) {
    public TypeSuggestionCatalog {
        var copiedValues = new LinkedHashMap<String, List<String>>();
        values.forEach((type, suggestions) -> copiedValues.put(type, List.copyOf(suggestions)));
        values = Collections.unmodifiableMap(copiedValues);
        delegates = List.copyOf(delegates);
        genericDelegates = Collections.unmodifiableMap(new LinkedHashMap<>(genericDelegates));
    }

    public static TypeSuggestionCatalog empty() {
        return new TypeSuggestionCatalog(Map.of(), List.of(), Map.of());
    }

    /** Converts a type to the fully qualified name used as the suggestion key. */
    public static String typeName(TypeInfo type) {
        return type.toStringFQN();
    }


    /** Preserves a Java nested class's source-style name instead of exposing runtime `$` names. */
    public static String className(Class<?> type) {
        String canonicalName = type.getCanonicalName();
        return canonicalName == null ? type.getName().replace('$', '.') : canonicalName;
    }

    public record Delegate(String source, String target, String prefix) {
    }
}
