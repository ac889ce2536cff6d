/*
 * Supplies the recipe schemas that the typing tests read. Three keys are built on a generic Value
 * component that only carries a TypeInfo. Two schemas share one factory typed as PressRecipe, one
 * with constructors, an optional and functions, the other with a single key.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.recipe.RecipeKey;
import dev.velriza.kubegroovy.recipe.component.RecipeComponent;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentType;
import dev.velriza.kubegroovy.recipe.schema.KubeRecipeFactory;
import dev.velriza.kubegroovy.recipe.schema.RecipeConstructor;
import dev.velriza.kubegroovy.recipe.schema.RecipeOptional;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchema;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;
import dev.velriza.kubegroovy.recipe.schema.function.RecipeFunctionInstance;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.List;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Registers the recipe schemas {@code test:press} (two constructors, a default, functions) and {@code test:wrap} (one key). */
public class TestSchemaPlugin implements KubeGroovyPlugin {
    /**
     * Holds only its TypeInfo and reports the same builtin component type for every instance, so
     * keys differ only in the type they carry.
     */
    public record Value<T>(TypeInfo typeInfo) implements RecipeComponent<T> {
        @Override
        public ResourceKey<RecipeComponentType<?>> type() {
            return RecipeComponentType.builtin("test_value");
        }
    }

    /**
     * An empty class used only as the factory's type; the snapshot reports its canonical name.
     */
    public static class PressRecipe {
    }

    public static final RecipeKey<String> OUTPUT = new RecipeKey<>(new Value<>(TypeInfo.STRING), "output");
    public static final RecipeKey<List<String>> INPUTS = new RecipeKey<>(new Value<>(TypeInfo.of(List.class).withParams(TypeInfo.STRING)), "inputs");
    /**
     * TIME defaults to 200 and lists three names. The typing test keeps time and cookingTime as
     * methods but drops "not-a-name".
     */
    public static final RecipeKey<Integer> TIME = new RecipeKey<>(new Value<>(TypeInfo.of(Integer.class)), "time",
            new RecipeOptional.Unit.Impl<>(200), List.of("time", "cookingTime", "not-a-name"));

    @Override
    public void registerRecipeSchemas(RecipeSchemaStorage storage) {
        var factory = new KubeRecipeFactory(TypeInfo.of(PressRecipe.class));
        // The first constructor takes output and inputs, with inputs marked DEFAULT, and leaves
        // time out; the second takes all three keys. The function "no name" has a space in its
        // name and no components.
        storage.register(Identifier.fromNamespaceAndPath("test", "press"), new RecipeSchema(factory, List.of(OUTPUT, INPUTS, TIME),
                List.of(new RecipeConstructor(List.of(OUTPUT, INPUTS), Map.of(), Map.of(INPUTS, RecipeOptional.DEFAULT)), new RecipeConstructor(List.of(OUTPUT, INPUTS, TIME))),
                List.of(new RecipeFunctionInstance("twice", List.of(new Value<>(TypeInfo.of(Integer.class)))), new RecipeFunctionInstance("no name", List.of()))));
        // test:wrap reuses the same factory with only OUTPUT and an empty constructor list, yet
        // the typing test still reports one constructor for it.
        storage.register(Identifier.fromNamespaceAndPath("test", "wrap"), new RecipeSchema(factory, List.of(OUTPUT), List.of(), List.of()));
    }
}
