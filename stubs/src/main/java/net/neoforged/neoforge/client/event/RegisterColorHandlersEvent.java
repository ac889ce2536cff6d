// Stand-in for NeoForge's RegisterColorHandlersEvent: posted on the mod bus so mods add item tint sources and fluid tints.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class ItemTintSources extends RegisterColorHandlersEvent {
        public void register(Identifier id, MapCodec<? extends ItemTintSource> codec) {
            net.minecraft.client.color.item.ItemTintSources.ID_MAPPER.put(id, codec);
        }
    }

    public static class FluidTintSources extends RegisterColorHandlersEvent {
    }
}
