package dev.velriza.kubegroovy.recipe.schema;

import dev.velriza.kubegroovy.recipe.RecipeKey;
import dev.velriza.kubegroovy.recipe.schema.function.RecipeFunctionInstance;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The keys, constructors and functions of a recipe type. */
public final class RecipeSchema {
    public final KubeRecipeFactory recipeFactory;
    public final List<RecipeKey<?>> keys;
    public final Map<String, RecipeFunctionInstance> functions = new LinkedHashMap<>();
    private final Map<Integer, RecipeConstructor> constructors = new LinkedHashMap<>();

    /** Without constructors, the schema has one taking every key. */
    public RecipeSchema(KubeRecipeFactory recipeFactory, List<RecipeKey<?>> keys, List<RecipeConstructor> constructors, List<RecipeFunctionInstance> functions) {
        this.recipeFactory = recipeFactory;
        this.keys = List.copyOf(keys);
        for (var constructor : constructors.isEmpty() ? List.of(new RecipeConstructor(keys)) : constructors) {
            this.constructors.put(constructor.keys.size(), constructor);
        }
        functions.forEach(function -> this.functions.put(function.name(), function));
    }

    /** The constructors by their number of arguments. */
    public Map<Integer, RecipeConstructor> constructors() {
        return constructors;
    }
}
