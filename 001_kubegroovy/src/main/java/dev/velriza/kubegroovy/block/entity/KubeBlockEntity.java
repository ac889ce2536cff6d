package dev.velriza.kubegroovy.block.entity;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** The block entity of blocks built with a {@link BlockEntityInfo}. */
public class KubeBlockEntity extends BlockEntity {
    public final BlockEntityInfo info;

    public KubeBlockEntity(BlockPos pos, BlockState state, BlockEntityInfo info) {
        super(Objects.requireNonNull(info.entityType), pos, state);
        this.info = info;
    }

    /** Hands block event {@code id} to the info's handler for it, with the event's value. */
    @Override
    public boolean triggerEvent(int id, int type) {
        var handler = info.eventHandlers.get(id);
        if (handler == null) {
            return false;
        }
        handler.accept(this, type);
        return true;
    }
}
