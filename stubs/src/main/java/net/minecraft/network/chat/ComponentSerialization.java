// Stand-in for Minecraft's ComponentSerialization: components go over the network as their text.
package net.minecraft.network.chat;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public final class ComponentSerialization {
    public static final StreamCodec<RegistryFriendlyByteBuf, Component> STREAM_CODEC =
            ByteBufCodecs.STRING_UTF8.<RegistryFriendlyByteBuf>cast().map(Component::literal, Component::getString);

    private ComponentSerialization() {
    }
}
