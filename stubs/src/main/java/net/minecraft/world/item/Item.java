// Stand-in for Minecraft's Item: an item type; implements KubeGroovy's injected ItemKGY.
package net.minecraft.world.item;

import dev.velriza.kubegroovy.core.ItemKGY;
import dev.velriza.kubegroovy.item.ItemBehavior;

import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

public class Item implements ItemLike, ItemKGY {
    private @Nullable ItemBehavior kgy$itemBehavior;

    @Override
    public Item asItem() {
        return this;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    @Override
    public @Nullable ItemBehavior kgy$getItemBehavior() {
        return kgy$itemBehavior;
    }

    @Override
    public void kgy$setItemBehavior(@Nullable ItemBehavior behavior) {
        kgy$itemBehavior = behavior;
    }
}
