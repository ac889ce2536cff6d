/*
 * Builds a typing snapshot from a fresh RecipeSchemaStorage holding the test plugin's schemas. It
 * checks the lookups, the namespace map and the absence of shortcuts, and then the constructors
 * and methods described for test:press and test:wrap.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class RecipeTypingGeneratorTest {
    /**
     * Input types for String, Integer and List<String>; the list type nests STRING as its one type
     * argument.
     */
    private static final RecipeTypingGenerator.InputType STRING = new RecipeTypingGenerator.InputType("class", "java.lang.String", List.of());
    private static final RecipeTypingGenerator.InputType INTEGER = new RecipeTypingGenerator.InputType("class", "java.lang.Integer", List.of());
    private static final RecipeTypingGenerator.InputType STRINGS = new RecipeTypingGenerator.InputType("class", "java.util.List", List.of(STRING));

    @Test
    void snapshotDescribesAPluginSchema() {
        var snapshot = RecipeTypingGenerator.snapshot(new RecipeSchemaStorage(), false);

        assertEquals(Map.of("test", new RecipeTypingGenerator.Target("namespace", "test")), snapshot.lookups());
        assertEquals(Map.of("test", Map.of("press", "test:press", "wrap", "test:wrap")), snapshot.namespaces());
        assertEquals(Map.of(), snapshot.shortcuts(), "shortcuts only to described recipes");
        var press = snapshot.recipes().get("test:press");
        assertEquals(TestSchemaPlugin.PressRecipe.class.getCanonicalName(), press.factoryType());

        // The last field is the default text. It is empty for output and "null" for inputs in the
        // two-key constructor, where the schema marks inputs DEFAULT. It is empty for inputs in
        // the three-key constructor and "200" for time, from its Unit optional.
        var output = new RecipeTypingGenerator.Parameter("output", STRING, "java.lang.String", "");
        assertEquals(List.of(
                new RecipeTypingGenerator.Method("call", List.of(output, new RecipeTypingGenerator.Parameter("inputs", STRINGS, "java.util.List<java.lang.String>", "null"))),
                new RecipeTypingGenerator.Method("call", List.of(output, new RecipeTypingGenerator.Parameter("inputs", STRINGS, "java.util.List<java.lang.String>", ""),
                        new RecipeTypingGenerator.Parameter("time", INTEGER, "java.lang.Integer", "200")))),
                press.constructors().subList(0, 2));
        // no one-argument constructor: the recipe can also be made from its JSON
        assertEquals(List.of("java.util.Map", "com.google.gson.JsonObject"),
                press.constructors().subList(2, 4).stream().map(method -> method.parameters().getFirst().type().name()).toList());
        // test:wrap's only constructor already takes one argument, so it gets no Map or JsonObject
        // extras and the count stays at 1.
        assertEquals(1, snapshot.recipes().get("test:wrap").constructors().size());

        // Methods appear in name order. Each accepted alias of TIME maps back to the primary name
        // time. "not-a-name" and the "no name" function are left out, and twice is kept.
        assertEquals(List.of("cookingTime:time", "inputs:inputs", "output:output", "time:time", "twice:twice"),
                press.methods().stream().map(method -> method.name() + ":" + method.primaryName()).toList());
        // twice comes last, and its one unnamed component becomes the parameter arg1.
        assertEquals(List.of(new RecipeTypingGenerator.Parameter("arg1", INTEGER, "java.lang.Integer", "")), press.methods().getLast().parameters());
    }
}
