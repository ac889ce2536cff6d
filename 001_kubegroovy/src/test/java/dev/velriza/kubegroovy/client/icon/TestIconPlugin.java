/*
 * Contributes a single icon type whose icons carry one text string, giving the codec tests a
 * registered type to resolve.
 */
package dev.velriza.kubegroovy.client.icon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;

import net.minecraft.resources.Identifier;

/** Registers the icon type {@code kubegroovy:text}. */
public class TestIconPlugin implements KubeGroovyPlugin {
    public record TextIcon(String text) implements KubeIcon {
        /**
         * Reads and writes the string under the key "text"; fieldOf makes the key required, so an
         * object without it fails to decode.
         */
        public static final MapCodec<TextIcon> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Codec.STRING.fieldOf("text").forGetter(TextIcon::text)
        ).apply(i, TextIcon::new));
    }

    public static final KubeIconType<TextIcon> TEXT = new KubeIconType<>(Identifier.fromNamespaceAndPath("kubegroovy", "text"), TextIcon.CODEC);

    @Override
    public void registerIconTypes(KubeIconTypeRegistry registry) {
        // Registers the same TEXT instance that the tests compare against with assertSame.
        registry.register(TEXT);
    }
}
