package dev.velriza.kubegroovy.item;

import dev.velriza.kubegroovy.block.BlockTintFunction;
import dev.velriza.kubegroovy.color.KubeColor;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/** The tint of an item stack's layer {@code index}; null for none. */
@FunctionalInterface
public interface ItemTintFunction {
    /** Tints a block's item as the block's tint function tints its default state. */
    ItemTintFunction BLOCK = (stack, index) -> stack.getItem() instanceof BlockItem item
            && item.getBlock().kgy$getTintFunction() instanceof BlockTintFunction function
            ? function.getColor(item.getBlock().defaultBlockState(), null, null, index)
            : null;

    @Nullable KubeColor getColor(ItemStack stack, int index);
}
