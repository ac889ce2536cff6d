/*
 * Covers three typing rules. Type text is parsed into a TypeTree of name, type arguments and array
 * depth. A binding is described by a public type of its value. Enum suggestions are overridden
 * from serialized names. Private nested classes make describe look past inaccessible runtime
 * classes.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.event.EventGroupWrapper;
import dev.velriza.kubegroovy.plugin.TypeSuggestionCatalog;
import dev.velriza.kubegroovy.script.ScriptType;

import java.util.List;
import java.util.Map;

import net.minecraft.util.StringRepresentable;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TypingRulesTest {
    @Test
    void typeTreeParsesNestedArgumentsAndArraysAndRefusesMalformedInput() {
        // Surrounding spaces are trimmed. The trailing [] gives the Map an array depth of 1, and
        // Integer[] gives that inner leaf depth 1.
        var tree = TypeTree.parse(" java.util.Map<String, List<Integer[]>> [] ");
        var list = new TypeTree("List", List.of(new TypeTree("Integer", List.of(), 1)), 0);
        assertEquals(new TypeTree("java.util.Map", List.of(new TypeTree("String", List.of(), 0), list), 1), tree);
        // Each bad input, null included, makes parse return null instead of throwing.
        for (String bad : new String[]{"", "List<", "List<>", "List<String>>", "1abc", "a..b", "Map<String,>", "int[", null}) {
            assertNull(TypeTree.parse(bad), String.valueOf(bad));
        }
        // The constructor throws where parse would return null, for a blank name and for null
        // arguments with depth -1.
        assertThrows(IllegalArgumentException.class, () -> new TypeTree(" ", List.of(), 0));
        assertThrows(IllegalArgumentException.class, () -> new TypeTree("int", null, -1));
    }

    public interface Greeter {
    }

    /**
     * Private, but it implements a public interface, so describe reports Greeter.
     * EventGroupWrapper marks the binding as an event group.
     */
    private static final class HiddenGreeter implements Greeter, EventGroupWrapper {
    }

    private static class Hidden {
    }

    /**
     * Its class and superclass are both private, so describe falls back to java.lang.Object.
     */
    private static final class HiddenChild extends Hidden {
    }

    @Test
    void bindingsAreDescribedByTheirPublicType() {
        var type = TypingBinding.describe("Str", String.class, ScriptType.SERVER);
        // A Class value is described by the class it names, with classValue true and eventGroup
        // false.
        assertEquals(new TypingBinding("Str", "java.lang.String", true, false, ScriptType.SERVER), type);
        var group = TypingBinding.describe("events", new HiddenGreeter(), ScriptType.STARTUP);
        assertEquals(Greeter.class.getName(), group.typeName());
        assertTrue(group.eventGroup());
        assertFalse(group.classValue());
        assertEquals("java.lang.Object", TypingBinding.describe("x", new HiddenChild(), ScriptType.CLIENT).typeName());
        // A public class keeps its own name rather than one of its interfaces.
        assertEquals("java.util.ArrayList", TypingBinding.describe("list", new java.util.ArrayList<>(), ScriptType.CLIENT).typeName());
        // A null value or a null name gives no binding.
        assertNull(TypingBinding.describe("x", null, ScriptType.CLIENT));
        assertNull(TypingBinding.describe(null, "x", ScriptType.CLIENT));
        // A blank type name given straight to the constructor becomes java.lang.Object, and the
        // constructor accepts a null name that describe refuses.
        assertEquals("java.lang.Object", new TypingBinding(null, " ", false, false, ScriptType.CLIENT).typeName());
    }

    /**
     * GOLD_BLOCK serializes as "gold", which differs from its lowercased constant name, so Metal
     * needs an override.
     */
    public enum Metal implements StringRepresentable {
        GOLD_BLOCK("gold"), IRON("iron");

        private final String name;

        Metal(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return name;
        }
    }

    public enum Plain implements StringRepresentable {
        STONE;

        @Override
        public String getSerializedName() {
            return "stone";
        }
    }

    public enum Unnamed {
        ONE_TWO
    }

    @Test
    void enumOverridesOnlyForSerializedNamesThatDifferAndNeverReplaceProviders() {
        var catalog = new TypeSuggestionCatalog(Map.of(), List.of(), Map.of());
        var result = EnumSuggestionGenerator.withOverrides(catalog, List.of(Metal.class, Plain.class, Unnamed.class, String.class, Metal.class));
        // Only Metal gets an entry, listing the serialized names of all its constants, iron
        // included. Plain's names equal its lowercased constants, Unnamed has no serialized names,
        // String is not an enum, and the duplicate Metal adds nothing.
        assertEquals(Map.of("dev.velriza.kubegroovy.typing.TypingRulesTest.Metal", List.of("gold", "iron")), result.values());

        var provided = new TypeSuggestionCatalog(Map.of(TypeSuggestionCatalog.className(Metal.class), List.of("x")), List.of(), Map.of());
        // A provider's existing entry for Metal is kept rather than replaced.
        assertEquals(List.of("x"), EnumSuggestionGenerator.withOverrides(provided, List.of(Metal.class)).values().get(TypeSuggestionCatalog.className(Metal.class)));
    }
}
