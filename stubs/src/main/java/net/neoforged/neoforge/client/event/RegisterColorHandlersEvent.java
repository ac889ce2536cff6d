// Stand-in for NeoForge's RegisterColorHandlersEvent: posted on the mod bus so mods add item tint sources and fluid tints.
package net.neoforged.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.material.Fluid;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.client.fluid.FluidTintSource;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class ItemTintSources extends RegisterColorHandlersEvent {
        public void register(Identifier id, MapCodec<? extends ItemTintSource> codec) {
            net.minecraft.client.color.item.ItemTintSources.ID_MAPPER.put(id, codec);
        }
    }

    public static class FluidTintSources extends RegisterColorHandlersEvent {
        /** The tint source registered for each fluid; the fluid models take their tint from here. */
        public static final Map<Fluid, FluidTintSource> TINTS = new LinkedHashMap<>();

        public void register(FluidTintSource source, Fluid... fluids) {
            for (Fluid fluid : fluids) {
                TINTS.put(fluid, source);
            }
        }
    }
}
