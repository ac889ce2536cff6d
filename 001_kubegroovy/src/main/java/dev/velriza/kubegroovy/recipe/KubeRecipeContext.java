package dev.velriza.kubegroovy.recipe;

/** Context that belongs to one recipe. */
public interface KubeRecipeContext {
    /**
     * The recipe this context belongs to, never null here.
     */
    KubeRecipe recipe();
}
