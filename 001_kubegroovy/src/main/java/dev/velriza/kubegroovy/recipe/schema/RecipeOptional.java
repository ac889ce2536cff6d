package dev.velriza.kubegroovy.recipe.schema;

/** The value a recipe key takes when a script leaves it out. */
public interface RecipeOptional<T> {
    /** The recipe type's own default, written as nothing. */
    RecipeOptional<?> DEFAULT = new RecipeOptional<>() {
    };

    /** A fixed value. */
    interface Unit<T> extends RecipeOptional<T> {
        record Impl<T>(T value) implements Unit<T> {
        }
    }
}
