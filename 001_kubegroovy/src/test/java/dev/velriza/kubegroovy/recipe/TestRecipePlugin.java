/*
 * Registers the "test:point" recipe component type, whose components hold Point values and carry
 * an optional max. Its map codec builds PointComponent records. With that, other tests can decode
 * a component from JSON by the type's key.
 */
package dev.velriza.kubegroovy.recipe;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.recipe.component.RecipeComponent;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentType;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentTypeRegistry;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Registers a {@code test:point} component type, whose components hold {@link Point}s. */
public class TestRecipePlugin implements KubeGroovyPlugin {
    /**
     * The same key is used for registration and is returned by every PointComponent's type().
     */
    public static final ResourceKey<RecipeComponentType<?>> POINT = ResourceKey.create(RecipeComponentType.REGISTRY_KEY, Identifier.fromNamespaceAndPath("test", "point"));

    /**
     * Plain x/y record with a codec reading required int fields "x" and "y".
     */
    public record Point(int x, int y) {
        public static final Codec<Point> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("x").forGetter(Point::x),
                Codec.INT.fieldOf("y").forGetter(Point::y)
        ).apply(i, Point::new));
    }

    /**
     * The max is only stored; nothing here checks Point values against it.
     */
    public record PointComponent(int max) implements RecipeComponent<Point> {
        @Override
        public TypeInfo typeInfo() {
            return TypeInfo.of(Point.class);
        }

        @Override
        public ResourceKey<RecipeComponentType<?>> type() {
            return POINT;
        }
    }

    @Override
    public void registerRecipeComponentTypes(RecipeComponentTypeRegistry registry) {
        // The factory ignores the key it receives and always builds the same map codec.
        registry.register(new RecipeComponentType<>(POINT, key -> RecordCodecBuilder.<PointComponent>mapCodec(i -> i.group(
                Codec.INT.optionalFieldOf("max", 100).forGetter(PointComponent::max)
        ).apply(i, PointComponent::new))));
    }
}
