package dev.velriza.kubegroovy.recipe.filter;

/** Context in which recipes are matched against filters. */
public interface RecipeMatchContext {
}
