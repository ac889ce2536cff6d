// Stand-in for Minecraft's BlockEntity: the extra data of a block at a position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;

    /**
     * Pos and state are ignored here; Minecraft's block entity stores both.
     */
    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
    }

    public BlockEntityType<?> getType() {
        return type;
    }

    /** A block event for this block entity; true when handled. */
    public boolean triggerEvent(int id, int type) {
        return false;
    }
}
