package dev.velriza.kubegroovy.recipe.component;

import dev.velriza.kubegroovy.script.type.TypeInfo;

/** A component that takes its values' type from another component. */
public interface RecipeComponentWithParent<T> extends RecipeComponent<T> {
    RecipeComponent<T> parentComponent();

    @Override
    default TypeInfo typeInfo() {
        return parentComponent().typeInfo();
    }
}
