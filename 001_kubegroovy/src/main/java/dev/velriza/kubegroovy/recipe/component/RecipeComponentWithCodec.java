/*
 * Pairs a parent recipe component with a specific codec and passes type info and value rendering
 * through to the parent. The codec is either given directly or found by reflection from a class
 * name and field name. MAP_CODEC decodes a component, a codec reference and an optional conversion
 * into the private Definition, then resolves it into an instance. Resolving loads the class, reads
 * a static Codec or MapCodec field and, when a conversion is present, adapts the codec to the
 * parent's value class.
 */
package dev.velriza.kubegroovy.recipe.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;
import dev.velriza.kubegroovy.util.Cast;
import dev.velriza.kubegroovy.util.OpsContainer;

import java.lang.reflect.Modifier;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record RecipeComponentWithCodec<T>(
        RecipeComponent<T> parent,
        Codec<T> codec,
        Optional<CodecReference> codecReference,
        Optional<RecipeCodecConversion> conversion
) implements RecipeComponentWithParent<T> {
    public static final ResourceKey<RecipeComponentType<?>> TYPE = RecipeComponentType.builtin("with_codec");
    /**
     * Encoding needs a stored reference, so instances built from a bare codec with the
     * two-argument constructor fail to encode and produce the error below.
     */
    public static final MapCodec<RecipeComponentWithCodec<?>> MAP_CODEC = RecordCodecBuilder
            .<Definition>mapCodec(instance -> instance.group(
            RecipeSchemaStorage.COMPONENT_CODEC.fieldOf("component").forGetter(Definition::component),
            CodecReference.CODEC.fieldOf("codec").forGetter(Definition::codec),
            RecipeCodecConversion.CODEC.optionalFieldOf("conversion").forGetter(Definition::conversion)
    ).apply(instance, Definition::new)).flatXmap(Definition::resolve, container -> container.codecReference().map(reference -> DataResult.success(new Definition(container.parent(), reference, container.conversion()))).orElseGet(() -> DataResult.error(() -> "Custom codec has no reflective field reference")));

    public RecipeComponentWithCodec(RecipeComponent<T> parent, Codec<T> codec) {
        this(parent, codec, Optional.empty(), Optional.empty());
    }

    public RecipeComponentWithCodec(RecipeComponent<T> parent, Codec<T> codec, Optional<CodecReference> codecReference) {
        this(parent, codec, codecReference, Optional.empty());
    }

    public static <T> DataResult<RecipeComponentWithCodec<T>> resolve(
            RecipeComponent<T> parent,
            CodecReference reference) {
        return resolve(parent, reference, Optional.empty());
    }

    public static <T> DataResult<RecipeComponentWithCodec<T>> resolve(
            RecipeComponent<T> parent,
            CodecReference reference,
            Optional<RecipeCodecConversion> conversion) {
        // Without a conversion the resolved codec is cast to Codec<T> unchecked; with one, the
        // adapter receives the parent's value class and decides whether the codec fits.
        return reference.resolve()
                .flatMap(resolved -> conversion
                        .map(mapping -> mapping.adapt(Cast.<Class<T>>to(parent.typeInfo().asClass()), resolved))
                        .orElseGet(() -> DataResult.success(Cast.<Codec<T>>to(resolved))))
                .map(resolved -> new RecipeComponentWithCodec<>(parent, resolved, Optional.of(reference), conversion));
    }

    public record CodecReference(String className, String field) {
        /**
         * Decodes either an object with "class" and an optional "field" (default "CODEC") or a
         * bare string taken as the class name, so "a.b.C" resolves to a.b.C#CODEC.
         */
        public static final Codec<CodecReference> CODEC = Codec.withAlternative(RecordCodecBuilder
                .create(instance -> instance.group(
                        Codec.STRING.fieldOf("class").forGetter(CodecReference::className),
                        Codec.STRING.optionalFieldOf("field", "CODEC").forGetter(CodecReference::field)
                ).apply(instance, CodecReference::new)), Codec.STRING, CodecReference::new);

        public CodecReference(String className) {
            this(className, "CODEC");
        }

        private DataResult<Codec<?>> resolve() {
            var path = className + "#" + field;
            try {
                // The class is loaded without being initialized here, but reading the static field
                // later initializes it.
                var owner = Class.forName(className, false, RecipeComponentWithCodec.class.getClassLoader());
                var location = owner.getDeclaredField(field);
                // The field is read with a null receiver, so it must be static before its declared
                // type and accessibility are checked.
                if (!Modifier.isStatic(location.getModifiers())) {
                    return DataResult.error(() -> "Codec field " + path + " must be static");
                }
                if (!Codec.class.isAssignableFrom(location.getType()) && !MapCodec.class.isAssignableFrom(location.getType())) {
                    return DataResult.error(() -> "Field " + path + " must declare a Codec or MapCodec");
                }
                if (!location.trySetAccessible()) {
                    return DataResult.error(() -> "Codec field " + path + " is inaccessible");
                }
                var value = location.get(null);
                return switch (value) {
                    case null -> DataResult.error(() -> "Codec field " + path + " is null");
                    case Codec<?> codec -> DataResult.success(codec);
                    // A MapCodec is turned into a plain Codec with codec() so callers get a single
                    // codec type.
                    case MapCodec<?> codec -> DataResult.success(codec.codec());
                    default -> DataResult.error(() -> "Field " + path + " does not contain a Codec or MapCodec");
                };
            } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                return DataResult.error(() -> "Failed to resolve codec field " + path + ": " + e);
            }
        }
    }

    private record Definition(RecipeComponent<?> component, CodecReference codec, Optional<RecipeCodecConversion> conversion) {
        private DataResult<RecipeComponentWithCodec<?>> resolve() {
            // The identity map only widens the result from RecipeComponentWithCodec<T> to the
            // wildcard type that MAP_CODEC expects.
            return RecipeComponentWithCodec.resolve(component, codec, conversion).map(value -> value);
        }
    }

    @Override
    public ResourceKey<RecipeComponentType<?>> type() {
        // Only reference-backed instances report the with_codec type; one built from a bare codec
        // reports its parent's type instead.
        return codecReference.isPresent() ? TYPE : parent.type();
    }

    @Override
    public RecipeComponent<T> parentComponent() {
        return parent;
    }

    @Override
    public String toString(OpsContainer ops, T recipeValue) {
        return parent.toString(ops, recipeValue);
    }

    @Override
    public String toString() {
        // Marks the wrapped component so it can be told apart from its parent in debug output.
        return parent + "{custom_codec}";
    }
}
