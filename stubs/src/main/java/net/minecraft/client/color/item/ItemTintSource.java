// Stand-in for Minecraft's ItemTintSource: only the members KubeGroovy calls.
package net.minecraft.client.color.item;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public interface ItemTintSource {
    /** The ARGB tint of a stack, -1 for none. */
    int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity);

    MapCodec<? extends ItemTintSource> type();
}
