package dev.velriza.kubegroovy.recipe.schema.function;

import dev.velriza.kubegroovy.recipe.component.RecipeComponent;

import java.util.List;

/** A method of a recipe type that scripts call with values of the given components. */
public record RecipeFunctionInstance(String name, List<RecipeComponent<?>> arguments) {
}
