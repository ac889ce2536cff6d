/*
 * Callback that receives the recipe component types to register, one at a time.
 */
package dev.velriza.kubegroovy.recipe.component;

@FunctionalInterface
public interface RecipeComponentTypeRegistry {
    void register(RecipeComponentType<?> type);
}
