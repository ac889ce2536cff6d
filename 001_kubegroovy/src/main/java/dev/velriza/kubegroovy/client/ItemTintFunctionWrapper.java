/*
 * Item tint source that colours a stack from its item's ItemBehavior tint for the stored index. It
 * returns -1 when the item has no behavior or no colour results. The codec reads the index field,
 * defaulting to 0, and type() returns that same codec.
 */
package dev.velriza.kubegroovy.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.velriza.kubegroovy.color.KubeColor;
import dev.velriza.kubegroovy.item.ItemBehavior;
import dev.velriza.kubegroovy.item.ItemTintFunction;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record ItemTintFunctionWrapper(int index) implements ItemTintSource {

    public static final MapCodec<ItemTintFunctionWrapper> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.optionalFieldOf("index", 0).forGetter(ItemTintFunctionWrapper::index)
    ).apply(instance, ItemTintFunctionWrapper::new));

    public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity) {
        Item item = stack.getItem();
        ItemBehavior behavior = item.kgy$getItemBehavior();

        if (behavior != null) {
            // Items that have a behavior but no tint of their own fall back to
            // ItemTintFunction.BLOCK for the same index.
            KubeColor c = behavior.tint == null ? ItemTintFunction.BLOCK.getColor(stack, index) : behavior.tint.getColor(stack, index);

            if (c != null) {
                return c.kgy$getARGB();
            }
        }

        // Also reached when either tint function returns a null colour.
        return -1;
    }

    public MapCodec<? extends ItemTintSource> type() {
        return CODEC;
    }
}
