package dev.velriza.kubegroovy.block.drop;

import java.util.List;

import net.minecraft.world.item.ItemStack;

/** The items a block drops. */
public record BlockDrops(List<ItemStack> items) {
    public static final BlockDrops EMPTY = new BlockDrops(List.of());
}
