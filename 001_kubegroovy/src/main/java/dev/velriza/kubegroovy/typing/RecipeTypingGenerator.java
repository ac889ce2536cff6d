/*
 * Collects the recipe schemas reachable through the recipe function lookup into an immutable,
 * key-sorted Snapshot, which render turns into pretty-printed JSON for editor typings. snapshot
 * drives RecipeFunctionLookup.create with two callbacks: one describes each recipe type and stores
 * it under its id, and the other stores namespaces. Both fill local maps that are read only after
 * create returns. describe turns a schema's constructors, keys and functions into Method
 * overloads, while parameter and input convert keys and TypeInfo values into editor-neutral
 * InputType trees.
 */
package dev.velriza.kubegroovy.typing;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import dev.velriza.kubegroovy.recipe.RecipeFunctionLookup;
import dev.velriza.kubegroovy.recipe.RecipeKey;
import dev.velriza.kubegroovy.recipe.component.RecipeComponent;
import dev.velriza.kubegroovy.recipe.schema.RecipeConstructor;
import dev.velriza.kubegroovy.recipe.schema.RecipeOptional;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchema;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaType;
import dev.velriza.kubegroovy.recipe.schema.function.RecipeFunctionInstance;
import dev.velriza.kubegroovy.script.type.ArrayTypeInfo;
import dev.velriza.kubegroovy.script.type.GYObjectTypeInfo;
import dev.velriza.kubegroovy.script.type.JSBasicConstantTypeInfo;
import dev.velriza.kubegroovy.script.type.JSFixedArrayTypeInfo;
import dev.velriza.kubegroovy.script.type.JSNumberConstantTypeInfo;
import dev.velriza.kubegroovy.script.type.JSOrTypeInfo;
import dev.velriza.kubegroovy.script.type.JSStringConstantTypeInfo;
import dev.velriza.kubegroovy.script.type.ParameterizedTypeInfo;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.jspecify.annotations.Nullable;

/**
 * Builds a snapshot of the runtime recipe schemas for the editor typings.
 */
public final class RecipeTypingGenerator {
    private RecipeTypingGenerator() {}

    /** Editor-neutral recipe type expression. */
    public record InputType(String kind, String name, List<InputType> arguments) {
        public InputType {
            // List.copyOf gives an immutable copy and throws NullPointerException on a null list
            // or a null element, so argument trees cannot change after construction.
            arguments = List.copyOf(arguments);
        }
    }

    /** Parameter of a constructor or method overload. */
    public record Parameter(String name, InputType type, String description, String defaultValue) {}

    /** Method or anonymous-call overload. */
    public record Method(String name, List<Parameter> parameters, String primaryName) {
        public Method {
            parameters = List.copyOf(parameters);
        }

        /**
         * Uses the overload name as its own primary name; constructor overloads ("call") and
         * schema functions are built this way.
         */
        public Method(String name, List<Parameter> parameters) {
            this(name, parameters, name);
        }
    }

    /** Described recipe type with its constructors and methods. */
    public record Recipe(String id, String factoryType, List<Method> constructors, List<Method> methods) {
        public Recipe {
            constructors = List.copyOf(constructors);
            methods = List.copyOf(methods);
        }
    }

    /** Resolved lookup target. */
    public record Target(String kind, String id) {}

    /** Versioned snapshot consumed by the editor emitter. */
    public record Snapshot(
            int schemaVersion,
            Map<String, Target> lookups,
            Map<String, Map<String, String>> namespaces,
            Map<String, String> shortcuts,
            Map<String, Recipe> recipes) {
        public Snapshot {
            // Every map is copied into a TreeMap and wrapped, so iteration and serialized order
            // follow natural string order and later changes to the caller's maps do not leak in.
            lookups = immutableSorted(lookups);
            TreeMap<String, Map<String, String>> copiedNamespaces = new TreeMap<>();
            // Namespaces are copied two levels deep so each inner member map is also sorted and
            // unmodifiable.
            namespaces.forEach((name, members) -> copiedNamespaces.put(name, immutableSorted(members)));
            namespaces = immutableSorted(copiedNamespaces);
            shortcuts = immutableSorted(shortcuts);
            recipes = immutableSorted(recipes);
        }

        public static Snapshot empty() {
            // Uses schema version 1, the same value snapshot() writes.
            return new Snapshot(1, Map.of(), Map.of(), Map.of(), Map.of());
        }
    }

    private static <T> Map<String, T> immutableSorted(Map<String, T> values) {
        return Collections.unmodifiableMap(new TreeMap<>(values));
    }

    public static Snapshot snapshot(RecipeSchemaStorage storage, boolean serverOnly) {
        TreeMap<String, Recipe> recipes = new TreeMap<>();
        TreeMap<String, Map<String, Target>> resolvedNamespaces = new TreeMap<>();
        // Describing happens as a side effect of the lookup; if one type id is reported twice, the
        // later description replaces the earlier one.
        Map<String, Target> lookups = RecipeFunctionLookup.create(storage, serverOnly, type -> {
            Recipe recipe = describe(type);
            recipes.put(type.id.toString(), recipe);
            return new Target("recipe", type.id.toString());
        }, (name, entries) -> {
            resolvedNamespaces.put(name, entries);
            return new Target("namespace", name);
        });
        // Entries without a target are dropped before the Snapshot copies the map.
        lookups.values().removeIf(Objects::isNull);
        TreeMap<String, Map<String, String>> namespaces = new TreeMap<>();
        resolvedNamespaces.forEach((name, entries) -> {
            TreeMap<String, String> result = new TreeMap<>();
            // Flattens each namespace entry to its target id, so the kind ("recipe" or
            // "namespace") is not kept for members.
            entries.forEach((key, target) -> result.put(key, target.id()));
            namespaces.put(name, result);
        });
        TreeMap<String, String> shortcuts = new TreeMap<>(RecipeFunctionLookup.shortcuts(serverOnly));
        // Plain put, so these two override any lookup shortcut of the same name.
        shortcuts.put("vanillaShaped", "minecraft:crafting_shaped");
        shortcuts.put("vanillaShapeless", "minecraft:crafting_shapeless");
        // Keeps a shortcut only if its target was described; for example, vanillaShaped survives
        // only if minecraft:crafting_shaped went through the recipe callback.
        shortcuts.values().removeIf(id -> !recipes.containsKey(id));
        return new Snapshot(1, lookups, namespaces, shortcuts, recipes);
    }

    private static Recipe describe(RecipeSchemaType type) {
        RecipeSchema schema = type.schema;
        ArrayList<Method> constructors = new ArrayList<>();
        // Copying into a TreeMap orders the constructor overloads by their integer key.
        for (Map.Entry<Integer, RecipeConstructor> entry : new TreeMap<>(schema.constructors()).entrySet()) {
            RecipeConstructor constructor = entry.getValue();
            constructors.add(new Method("call", constructor.keys.stream().map(key -> {
                RecipeOptional<?> optional = constructor.overrides.get(key);
                // Default precedence for each parameter: the constructor's override first, then
                // the constructor's default value, then the key's own optional.
                if (optional == null) optional = constructor.defaultValues.get(key);
                return parameter(key, optional == null ? key.optional : optional);
            }).toList()));
        }
        // Without a single-argument constructor, the recipe can also be created from its JSON.
        if (!schema.constructors().containsKey(1)) {
            // Adds two JSON overloads, one taking a raw map and one taking a Gson JsonObject.
            constructors.add(new Method("call", List.of(new Parameter("json", input(TypeInfo.RAW_MAP), "Recipe JSON", ""))));
            constructors.add(new Method("call", List.of(new Parameter("json", input(TypeInfo.of(JsonObject.class)), "Recipe JSON", ""))));
        }
        TreeMap<String, Method> methods = new TreeMap<>();
        for (RecipeKey<?> key : schema.keys) {
            // Every valid function name of a key becomes a one-parameter method that records the
            // key's primary name; later keys or functions with the same name replace earlier
            // entries.
            for (String name : key.getValidFunctionNames()) methods.put(name, new Method(name, List.of(parameter(key, key.optional)), key.getPrimaryFunctionName()));
        }
        for (RecipeFunctionInstance function : schema.functions.values()) {
            // Functions whose names are not valid identifiers get no typing.
            if (!RecipeKey.isValidIdentifier(function.name().toCharArray())) continue;
            List<RecipeComponent<?>> arguments = function.arguments();
            ArrayList<Parameter> parameters = new ArrayList<>();
            for (int i = 0; i < arguments.size(); i++) {
                RecipeComponent<?> argument = arguments.get(i);
                // Parameters are numbered from 1 (arg1, arg2, ...), and the fully qualified type
                // name serves as the description.
                parameters.add(new Parameter("arg" + (i + 1), input(argument.typeInfo()), argument.typeInfo().toStringFQN(), ""));
            }
            methods.put(function.name(), new Method(function.name(), parameters));
        }
        return new Recipe(type.id.toString(),
                schema.recipeFactory.recipeType().toStringFQN().replace('$', '.'),
                constructors, List.copyOf(methods.values()));
    }

    private static Parameter parameter(RecipeKey<?> key, @Nullable RecipeOptional<?> optional) {
        // DEFAULT renders as "null". A Unit holding a string, number, boolean or enum renders its
        // value; for example, Integer 3 gives "3" and an enum gives its constant name. Anything
        // else stays "".
        String defaultValue = optional == RecipeOptional.DEFAULT ? "null" : "";
        if (optional instanceof RecipeOptional.Unit.Impl(Object value) && (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Enum<?>)) {
            defaultValue = value instanceof Enum<?> enumValue ? enumValue.name() : String.valueOf(value);
        }
        return new Parameter(key.name, input(key.typeInfo), key.typeInfo.toStringFQN(), defaultValue);
    }

    public static InputType input(TypeInfo type) {
        // Recurses through the type; for example, a union of String and an Integer array becomes
        // union[class java.lang.String, array[class java.lang.Integer]].
        if (type instanceof JSOrTypeInfo union) return new InputType("union", "", union.types().stream().map(RecipeTypingGenerator::input).toList());
        if (type instanceof ArrayTypeInfo) return new InputType("array", "", List.of(input(type.componentType())));
        if (type instanceof ParameterizedTypeInfo parameterized) {
            String name = parameterized.rawType().asClass().getCanonicalName();
            // getCanonicalName is null for anonymous and local classes, so such parameterized
            // types degrade to Object.
            return name == null ? input(TypeInfo.OBJECT) : new InputType("class", name, Arrays.stream(parameterized.params()).map(RecipeTypingGenerator::input).toList());
        }
        if (type instanceof GYObjectTypeInfo) return new InputType("class", "java.util.Map", List.of(input(TypeInfo.STRING), input(TypeInfo.OBJECT)));
        if (type instanceof JSFixedArrayTypeInfo) return new InputType("class", "java.util.List", List.of(input(TypeInfo.OBJECT)));
        if (type instanceof JSStringConstantTypeInfo) return input(TypeInfo.STRING);
        if (type instanceof JSNumberConstantTypeInfo) return input(TypeInfo.NUMBER);
        // Only the constants true and false map to Boolean; every other basic constant becomes
        // Object.
        if (type instanceof JSBasicConstantTypeInfo constant) return input(constant.value().equals("true") || constant.value().equals("false") ? TypeInfo.BOOLEAN : TypeInfo.OBJECT);
        String name = type.asClass().getCanonicalName();
        if (name != null && type.asClass() != TypeInfo.class && type != TypeInfo.NONE) return new InputType("class", name, List.of());
        // Anonymous classes, TypeInfo itself and NONE fall back to Object.
        return new InputType("class", "java.lang.Object", List.of());
    }

    public static String render(Snapshot snapshot) {
        return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(snapshot);
    }
}
