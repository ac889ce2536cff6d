package dev.velriza.kubegroovy.recipe;

import dev.velriza.kubegroovy.recipe.component.RecipeComponent;
import dev.velriza.kubegroovy.recipe.schema.RecipeOptional;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.List;

import org.jspecify.annotations.Nullable;

/** A named value of a recipe schema, read by its component; scripts may set it through its function names. */
public final class RecipeKey<T> {
    public final RecipeComponent<T> component;
    public final TypeInfo typeInfo;
    public final String name;
    /** The value when the key is left out; {@code null} when it is required. */
    public final @Nullable RecipeOptional<T> optional;
    private final List<String> functionNames;

    public RecipeKey(RecipeComponent<T> component, String name) {
        this(component, name, null, List.of(name));
    }

    public RecipeKey(RecipeComponent<T> component, String name, @Nullable RecipeOptional<T> optional, List<String> functionNames) {
        this.component = component;
        this.typeInfo = component.typeInfo();
        this.name = name;
        this.optional = optional;
        this.functionNames = List.copyOf(functionNames);
    }

    /** The function names that scripts can call as methods. */
    public List<String> getValidFunctionNames() {
        return functionNames.stream().filter(name -> isValidIdentifier(name.toCharArray())).toList();
    }

    public String getPrimaryFunctionName() {
        return functionNames.isEmpty() ? name : functionNames.getFirst();
    }

    public static boolean isValidIdentifier(char[] name) {
        if (name.length == 0 || !Character.isJavaIdentifierStart(name[0])) {
            return false;
        }
        for (int i = 1; i < name.length; i++) {
            if (!Character.isJavaIdentifierPart(name[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public String toString() {
        return name;
    }
}
