package dev.velriza.kubegroovy.block.entity;

import dev.velriza.kubegroovy.registry.BuilderBase;

import it.unimi.dsi.fastutil.ints.Int2ObjectArrayMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/** What a block's builder says about its block entity; {@link BlockEntityBuilder} makes the type from it. */
public class BlockEntityInfo {
    public final BuilderBase<? extends Block> blockBuilder;
    public @Nullable BlockEntityType<?> entityType;
    final Int2ObjectMap<BlockEntityEventCallback> eventHandlers = new Int2ObjectArrayMap<>();

    public BlockEntityInfo(BuilderBase<? extends Block> blockBuilder) {
        this.blockBuilder = blockBuilder;
    }

    /** Runs the callback when the block entity gets block event {@code eventId}. */
    public void eventHandler(int eventId, BlockEntityEventCallback callback) {
        eventHandlers.put(eventId, callback);
    }

    public KubeBlockEntity createBlockEntity(BlockPos pos, BlockState state) {
        return new KubeBlockEntity(pos, state, this);
    }
}
