package dev.velriza.kubegroovy.recipe.component;

import dev.velriza.kubegroovy.recipe.KubeRecipe;
import dev.velriza.kubegroovy.recipe.KubeRecipeContext;
import dev.velriza.kubegroovy.recipe.filter.RecipeMatchContext;
import dev.velriza.kubegroovy.util.ErrorStack;

/**
 * Context passed when validating a recipe.
 */
public interface RecipeValidationContext extends KubeRecipeContext, RecipeMatchContext {
    /**
     * Collection of current errors of this validation.
     * @return current error stack
     */
    ErrorStack errors();

    record Impl(KubeRecipe recipe, ErrorStack errors) implements RecipeValidationContext {}
}
