/*
 * Adds value suggestions for StringRepresentable enums to a copy of a suggestion catalog and
 * leaves the catalog's delegate maps unchanged. Classes that are not enums or not
 * StringRepresentable are skipped.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.plugin.TypeSuggestionCatalog;
import dev.velriza.kubegroovy.script.type.EnumTypeInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.minecraft.util.StringRepresentable;

public final class EnumSuggestionGenerator {
    private EnumSuggestionGenerator() {
    }

    public static TypeSuggestionCatalog withOverrides(TypeSuggestionCatalog catalog, Collection<Class<?>> classes) {
        LinkedHashMap<String, List<String>> values = new LinkedHashMap<>(catalog.values());
        // Deduplicating and sorting by class name fixes the insertion order of new keys in the
        // LinkedHashMap, whatever the order of the input collection.
        for (var type : classes.stream().distinct().sorted(Comparator.comparing(Class::getName)).toList()) {
            if (!type.isEnum() || !StringRepresentable.class.isAssignableFrom(type)) {
                continue;
            }
            var constants = type.getEnumConstants();
            var names = Arrays.stream(constants).map(EnumTypeInfo::getName).map(s -> s.toLowerCase(Locale.ROOT)).toList();
            var staticNames = Arrays.stream(constants).map(Enum.class::cast).map(Enum::name).map(s -> s.toLowerCase(Locale.ROOT)).toList();
            // Only enums whose serialized names differ from their constant names need suggestions
            if (!names.equals(staticNames)) {
                // Entries already in the catalog win. Example: a constant FOO_BAR whose getName
                // yields foobar gives [foobar] against [foo_bar], so that list is added.
                values.putIfAbsent(TypeSuggestionCatalog.className(type), names);
            }
        }
        return new TypeSuggestionCatalog(
                values,
                catalog.delegates(),
                catalog.genericDelegates()
        );
    }
}
