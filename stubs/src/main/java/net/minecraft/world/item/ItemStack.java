// Stand-in for Minecraft's ItemStack: an item (the count is not kept); air is the empty stack.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;

    public ItemStack(ItemLike item) {
        this.item = item.asItem();
    }

    public Item getItem() {
        return item;
    }

    /**
     * Only air is empty here; a Minecraft stack is also empty at count zero.
     */
    public boolean isEmpty() {
        return item == Items.AIR;
    }
}
