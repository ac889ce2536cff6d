/*
 * Builds a two-way codec adapter between a parent class and a foreign class named by string,
 * pairing values by constructor parameter names. adapt loads the foreign class and picks exactly
 * one constructor on each side through constructor. It builds a Reader on both classes for every
 * parent constructor name and checks parameter types in both directions. It then wraps the given
 * codec with flatXmap, so decoding rebuilds a parent from a foreign value and encoding does the
 * reverse. The properties map renames parent names to foreign members, and reflection failures
 * become DataResult errors rather than exceptions.
 */
package dev.velriza.kubegroovy.recipe.component;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.velriza.kubegroovy.script.type.TypeConsolidator;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.RecordComponent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public record RecipeCodecConversion(
        String className,
        Map<String, Property> properties,
        Optional<List<String>> parentConstructor,
        Optional<List<String>> codecConstructor
) {
    /**
     * Only "class" is required; "properties" defaults to an empty map, and an absent constructor
     * list means the order is inferred from record components or from parameter names kept in the
     * class file.
     */
    public static final Codec<RecipeCodecConversion> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("class").forGetter(RecipeCodecConversion::className),
            Codec.unboundedMap(Codec.STRING, Property.CODEC)
                    .optionalFieldOf("properties", Map.of())
                    .forGetter(RecipeCodecConversion::properties),
            Codec.STRING.listOf().optionalFieldOf("parent_constructor")
                    .forGetter(RecipeCodecConversion::parentConstructor),
            Codec.STRING.listOf().optionalFieldOf("codec_constructor")
                    .forGetter(RecipeCodecConversion::codecConstructor)
    ).apply(instance, RecipeCodecConversion::new));

    /**
     * AUTO looks for a no-argument method first and then a field; FIELD skips methods; METHOD
     * fails if no method is found.
     */
    public enum Access { AUTO, FIELD, METHOD }
    public record Property(String name, Access access) {
        /**
         * Accepts either a bare string, decoded as AUTO, or an object naming the member; for
         * example {"field":"amount"} decodes to Property("amount", FIELD). Encoding writes AUTO
         * back as a bare string and the other kinds as objects.
         */
        public static final Codec<Property> CODEC = Codec.either(
                Codec.STRING,
                RecordCodecBuilder.<Explicit>create(i -> i.group(
                        Codec.STRING.optionalFieldOf("field").forGetter(Explicit::field),
                        Codec.STRING.optionalFieldOf("method").forGetter(Explicit::method)
                ).apply(i, Explicit::new))
        ).flatXmap(either -> either.<DataResult<Property>>map(
                name -> DataResult.success(new Property(name, Access.AUTO)),
                explicit -> {
                    // Equal presence flags mean both keys are absent or both are set, and either
                    // case is rejected.
                    if (explicit.field().isPresent() == explicit.method().isPresent()) {
                        return DataResult.error(() -> "A conversion property requires exactly one of field or method");
                    }
                    return DataResult.success(explicit.field()
                            .map(name -> new Property(name, Access.FIELD))
                            .orElseGet(() -> new Property(explicit.method().orElseThrow(), Access.METHOD)));
                }
        ), property -> DataResult.success(property.access() == Access.AUTO
                ? Either.left(property.name())
                : Either.right(new Explicit(
                        property.access() == Access.FIELD ? Optional.of(property.name()) : Optional.empty(),
                        property.access() == Access.METHOD ? Optional.of(property.name()) : Optional.empty()))));

        /**
         * Exists only to give the object form of the codec its shape.
         */
        private record Explicit(Optional<String> field, Optional<String> method) {}
    }

    /**
     * The unchecked cast below treats the supplied codec as producing plain objects, and
     * instanceof checks inside convert guard each value at run time.
     */
    @SuppressWarnings("unchecked")
    public <T> DataResult<Codec<T>> adapt(Class<T> parent, Codec<?> codec) {
        try {
            // Passing false loads the class without running its static initializers.
            var foreign = Class.forName(className, false, RecipeCodecConversion.class.getClassLoader());
            // The parent side gets no aliases and no readers, so its names are its own parameter
            // or component names, and these define the full set of mapped properties.
            var parentConstruction = constructor(parent, parentConstructor, Map.of(), Map.of());
            var names = parentConstruction.names();
            // Every key in properties must be a parent constructor name; the message lists all
            // keys, not only the unknown ones.
            if (!names.containsAll(properties.keySet())) {
                throw new IllegalArgumentException("Unknown parent properties: " + properties.keySet());
            }

            var parentReaders = new LinkedHashMap<String, Reader>();
            var foreignReaders = new LinkedHashMap<String, Reader>();
            var aliases = new LinkedHashMap<String, String>();
            for (var name : names) {
                var property = properties.getOrDefault(name, new Property(name, Access.AUTO));
                // aliases maps foreign member name to parent name, so two parent names pointing at
                // the same foreign member fail here; for example {a:"x", b:"x"} makes the second
                // put return "a".
                if (aliases.put(property.name(), name) != null) {
                    throw new IllegalArgumentException("Duplicate foreign property: " + property.name());
                }
                // Parent readers always use AUTO access by the parent name, while foreign readers
                // honour the configured access kind.
                parentReaders.put(name, reader(parent, new Property(name, Access.AUTO)));
                foreignReaders.put(name, reader(foreign, property));
            }
            // Aliases turn foreign parameter or component names back into parent names, so the
            // foreign construction's names index the same reader maps as the parent's.
            var foreignConstruction = constructor(foreign, codecConstructor, aliases, foreignReaders);
            // Both constructors must use exactly the same set of names, checked by size and
            // containment.
            if (names.size() != foreignConstruction.names().size() || !names.containsAll(foreignConstruction.names())) {
                throw new IllegalArgumentException("Constructors must consume the same mapped properties");
            }
            // The parent constructor is fed by foreign readers when decoding, and the foreign
            // constructor by parent readers when encoding, so each pairing is type-checked.
            checkTypes(parentConstruction, foreignReaders);
            checkTypes(foreignConstruction, parentReaders);
            var mapped = (Codec<Object>) codec;
            return DataResult.success(mapped.<T>flatXmap(
                    value -> convert(value, foreign, parentConstruction, foreignReaders).map(parent::cast),
                    value -> convert(value, parent, foreignConstruction, parentReaders)));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return DataResult.error(() -> "Failed to resolve conversion " + parent.getName() + " <-> " + className + ": " + e);
        }
    }

    /**
     * Reads each constructor argument from value by name, in parameter order, and invokes the
     * constructor. A null or wrongly typed value fails with a message naming what arrived.
     */
    private static DataResult<Object> convert(Object value, Class<?> expected, Construction target, Map<String, Reader> readers) {
        try {
            if (!expected.isInstance(value)) {
                throw new IllegalArgumentException("Expected " + expected.getName() + ", got "
                        + (value == null ? "null" : value.getClass().getName()));
            }
            var arguments = new Object[target.names().size()];
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = readers.get(target.names().get(i)).read(value);
            }
            return DataResult.success(target.constructor().newInstance(arguments));
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return DataResult.error(() -> "Failed to convert " + expected.getName() + " to "
                    + target.constructor().getDeclaringClass().getName() + ": " + e);
        }
    }

    /**
     * A method, when present, is used in preference to the field.
     */
    private record Reader(Class<?> type, Optional<Method> method, Optional<Field> field) {
        Object read(Object target) throws ReflectiveOperationException {
            return method.isPresent() ? method.get().invoke(target) : field.orElseThrow().get(target);
        }
    }

    /**
     * Walks from owner up the superclasses, stopping before Object, because getDeclaredMethod and
     * getDeclaredField see only one class's own members. A matching method that is static, void or
     * inaccessible throws instead of falling back to a field. The Reader's type is the generic
     * type passed through TypeInfo with owner's TypeConsolidator mapping.
     */
    private static Reader reader(Class<?> owner, Property property) throws ReflectiveOperationException {
        if (property.access() != Access.FIELD) {
            for (var current = owner; current != null && current != Object.class; current = current.getSuperclass()) {
                try {
                    var method = current.getDeclaredMethod(property.name());
                    if (Modifier.isStatic(method.getModifiers()) || method.getReturnType() == void.class || !method.trySetAccessible()) {
                        throw new IllegalArgumentException("Property accessor must be accessible, non-static, and return a value: " + method);
                    }
                    return new Reader(TypeInfo.of(method.getGenericReturnType()).consolidate(TypeConsolidator.getMapping(owner)).asClass(), Optional.of(method), Optional.empty());
                } catch (NoSuchMethodException ignored) {
                }
            }
            // Under AUTO, a missing method falls through to the field search.
            if (property.access() == Access.METHOD) {
                throw new NoSuchMethodException(owner.getName() + "#" + property.name());
            }
        }

        for (var current = owner; current != null && current != Object.class; current = current.getSuperclass()) {
            try {
                var field = current.getDeclaredField(property.name());
                if (Modifier.isStatic(field.getModifiers()) || !field.trySetAccessible()) {
                    throw new IllegalArgumentException("Property field must be accessible and non-static: " + field);
                }
                return new Reader(TypeInfo.of(field.getGenericType()).consolidate(TypeConsolidator.getMapping(owner)).asClass(), Optional.empty(), Optional.of(field));
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(owner.getName() + "#" + property.name());
    }

    /**
     * names holds property names in the constructor's parameter order.
     */
    private record Construction(Constructor<?> constructor, List<String> names) {}

    /**
     * With an explicit list, every declared constructor is tried with the same names. For records
     * only the canonical constructor qualifies, since its parameter types must equal the component
     * types. Other classes need parameter names recorded in the class file. A constructor survives
     * only if each parameter can receive the type of its named reader.
     */
    private static Construction constructor(Class<?> owner, Optional<List<String>> explicit, Map<String, String> aliases, Map<String, Reader> readers) throws ReflectiveOperationException {
        var candidates = new ArrayList<Construction>();
        for (var constructor : owner.getDeclaredConstructors()) {
            List<String> names;
            if (explicit.isPresent()) {
                names = explicit.get();
            } else if (owner.isRecord()) {
                var components = owner.getRecordComponents();
                if (!Arrays.equals(constructor.getParameterTypes(), Arrays.stream(components).map(RecordComponent::getType).toArray(Class[]::new))) {
                    continue;
                }
                names = Arrays.stream(components).map(component -> aliases.getOrDefault(component.getName(), component.getName())).toList();
            } else {
                if (!Arrays.stream(constructor.getParameters()).allMatch(Parameter::isNamePresent)) {
                    continue;
                }
                names = Arrays.stream(constructor.getParameters()).map(parameter -> aliases.getOrDefault(parameter.getName(), parameter.getName())).toList();
            }
            // An empty name list is rejected, so a no-argument constructor is never chosen, as are
            // lists whose length differs from the parameter count and lists with duplicate names.
            if (names.isEmpty() || names.size() != constructor.getParameterCount() || names.stream().distinct().count() != names.size()) {
                continue;
            }
            var compatible = true;
            for (int i = 0; i < names.size(); i++) {
                var name = names.get(i);
                // Reverses the alias map to recover the member name on owner; for the parent side
                // aliases are empty, so the name is used unchanged.
                var foreignName = aliases.entrySet().stream()
                        .filter(entry -> entry.getValue().equals(name))
                        .map(Map.Entry::getKey)
                        .findFirst()
                        .orElse(name);
                try {
                    var resolved = readers.get(name);
                    // Without a supplied reader the member is looked up on owner itself, and a
                    // missing member marks the constructor incompatible instead of failing the
                    // whole call.
                    var type = resolved == null ? reader(owner, new Property(foreignName, Access.AUTO)).type() : resolved.type();
                    // Boxing both sides lets an int parameter accept an Integer-typed reader:
                    // boxed(int) is Integer, and Integer.isAssignableFrom(Integer) holds.
                    compatible &= boxed(constructor.getParameterTypes()[i]).isAssignableFrom(boxed(type));
                } catch (NoSuchFieldException | NoSuchMethodException ignored) {
                    compatible = false;
                }
            }
            if (compatible) {
                candidates.add(new Construction(constructor, List.copyOf(names)));
            }
        }
        // Zero or several candidates are both errors; an explicit property order is the way to
        // disambiguate.
        if (candidates.size() != 1) {
            throw new IllegalArgumentException("Cannot identify a unique constructor for " + owner.getName()
                    + "; specify constructor property order (found " + candidates.size() + " candidates)");
        }
        var result = candidates.getFirst();
        if (!result.constructor().trySetAccessible()) {
            throw new IllegalArgumentException("Inaccessible constructor: " + result.constructor());
        }
        return result;
    }

    /**
     * Throws if a name has no reader or its boxed type cannot be assigned to the boxed parameter
     * type.
     */
    private static void checkTypes(Construction target, Map<String, Reader> readers) {
        for (int i = 0; i < target.names().size(); i++) {
            var reader = readers.get(target.names().get(i));
            if (reader == null || !boxed(target.constructor().getParameterTypes()[i]).isAssignableFrom(boxed(reader.type()))) {
                throw new IllegalArgumentException("Incompatible property " + target.names().get(i) + " for " + target.constructor());
            }
        }
    }

    /**
     * Maps each primitive to its wrapper; after the eight listed names the only primitive left is
     * void, which becomes Void.
     */
    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        return (switch (type.getName()) {
            case "boolean" -> Boolean.class;
            case "byte" -> Byte.class;
            case "short" -> Short.class;
            case "char" -> Character.class;
            case "int" -> Integer.class;
            case "long" -> Long.class;
            case "float" -> Float.class;
            case "double" -> Double.class;
            default -> Void.class;
        });
    }
}
