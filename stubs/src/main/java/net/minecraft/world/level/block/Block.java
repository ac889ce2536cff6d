// Stand-in for Minecraft's Block: a block type with one state; implements KubeGroovy's injected BlockKGY.
package net.minecraft.world.level.block;

import dev.velriza.kubegroovy.block.BlockTintFunction;
import dev.velriza.kubegroovy.core.BlockKGY;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class Block implements ItemLike, BlockKGY {
    private final BlockState defaultState = new BlockState(this);
    private @Nullable Item item;
    private @Nullable BlockTintFunction kgy$tintFunction;

    public BlockState defaultBlockState() {
        return defaultState;
    }

    /** The block's item, {@link Items#AIR} when it has none. */
    @Override
    public Item asItem() {
        return item == null ? Items.AIR : item;
    }

    /** Called by the block's BlockItem. */
    public void setItem(Item item) {
        this.item = item;
    }

    @Override
    public @Nullable BlockTintFunction kgy$getTintFunction() {
        return kgy$tintFunction;
    }

    @Override
    public void kgy$setTintFunction(@Nullable BlockTintFunction function) {
        kgy$tintFunction = function;
    }
}
