package dev.velriza.kubegroovy.recipe.schema;

import dev.velriza.kubegroovy.script.type.TypeInfo;

/** What a schema's recipes are made as. */
public record KubeRecipeFactory(TypeInfo recipeType) {
}
