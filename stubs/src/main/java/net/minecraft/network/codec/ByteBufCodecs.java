// Stand-in for Minecraft's ByteBufCodecs: only the codecs KubeGroovy uses.
package net.minecraft.network.codec;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.network.RegistryFriendlyByteBuf;

public interface ByteBufCodecs {
    /** Length-prefixed UTF-8. */
    StreamCodec<ByteBuf, String> STRING_UTF8 = new StreamCodec<>() {
        @Override
        public String decode(ByteBuf buf) {
            // The length prefix here is a fixed four-byte int, where Minecraft writes a capped
            // VarInt.
            var bytes = new byte[buf.readInt()];
            buf.readBytes(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }

        @Override
        public void encode(ByteBuf buf, String value) {
            var bytes = value.getBytes(StandardCharsets.UTF_8);
            buf.writeInt(bytes.length);
            buf.writeBytes(bytes);
        }
    };

    /** Writes the value as the codec's JSON text. */
    static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        // Values travel as JSON text here, where Minecraft sends NBT built with registry-aware
        // ops.
        return STRING_UTF8.<RegistryFriendlyByteBuf>cast().map(
                json -> codec.parse(JsonOps.INSTANCE, JsonParser.parseString(json)).getOrThrow(),
                value -> codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow().toString());
    }
}
