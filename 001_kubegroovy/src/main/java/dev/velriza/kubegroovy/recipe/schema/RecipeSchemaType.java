/*
 * Pairs a recipe type's id with its schema; RecipeSchemaStorage.register builds one for each
 * registered id.
 */
package dev.velriza.kubegroovy.recipe.schema;

import net.minecraft.resources.Identifier;

/** A recipe type with its schema. */
public final class RecipeSchemaType {
    public final Identifier id;
    public final RecipeSchema schema;

    public RecipeSchemaType(Identifier id, RecipeSchema schema) {
        this.id = id;
        this.schema = schema;
    }
}
