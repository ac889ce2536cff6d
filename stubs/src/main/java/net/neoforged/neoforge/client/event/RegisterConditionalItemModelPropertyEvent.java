// Stand-in for NeoForge's RegisterConditionalItemModelPropertyEvent: posted on the mod bus so mods add conditional item model properties.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public class RegisterConditionalItemModelPropertyEvent extends Event {
    public void register(Identifier id, MapCodec<? extends ConditionalItemModelProperty> codec) {
        ConditionalItemModelProperties.ID_MAPPER.put(id, codec);
    }
}
