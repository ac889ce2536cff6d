// Stand-in for Minecraft's BlockItem: the item form of a block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block) {
        this.block = block;
        block.setItem(this);
    }

    public Block getBlock() {
        return block;
    }
}
