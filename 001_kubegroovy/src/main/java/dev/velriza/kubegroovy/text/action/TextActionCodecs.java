/*
 * Shared stream codecs for the action payloads: UTF-8 strings, four-byte ints, and line lists made
 * of a count followed by each component in the game's component format.
 */
package dev.velriza.kubegroovy.text.action;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/** The stream codecs of the text actions' fields. */
final class TextActionCodecs {
    /**
     * cast adapts the plain ByteBuf codec to the registry-aware buffer type that the action codecs
     * use.
     */
    static final StreamCodec<RegistryFriendlyByteBuf, String> STRING = ByteBufCodecs.STRING_UTF8.cast();

    static final StreamCodec<RegistryFriendlyByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(RegistryFriendlyByteBuf buf) {
            return buf.readInt();
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, Integer value) {
            buf.writeInt(value);
        }
    };

    /**
     * Encoding writes a four-byte count and then that many components; an empty list is just the
     * count 0.
     */
    static final StreamCodec<RegistryFriendlyByteBuf, List<Component>> LINES = new StreamCodec<>() {
        @Override
        public List<Component> decode(RegistryFriendlyByteBuf buf) {
            // The count comes first so decode knows how many components to read.
            int size = buf.readInt();
            var lines = new ArrayList<Component>(size);
            for (int i = 0; i < size; i++) {
                lines.add(ComponentSerialization.STREAM_CODEC.decode(buf));
            }
            return lines;
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, List<Component> lines) {
            buf.writeInt(lines.size());
            for (var line : lines) {
                ComponentSerialization.STREAM_CODEC.encode(buf, line);
            }
        }
    };

    private TextActionCodecs() {
    }
}
