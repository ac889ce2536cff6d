package dev.velriza.kubegroovy.block;

import dev.velriza.kubegroovy.color.KubeColor;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/** The tint of a block state's layer {@code index}, in a level at a position when there is one; null for none. */
@FunctionalInterface
public interface BlockTintFunction {
    @Nullable KubeColor getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int index);

    /** The same colour everywhere. */
    record Fixed(KubeColor color) implements BlockTintFunction {
        @Override
        public KubeColor getColor(BlockState state, @Nullable BlockAndTintGetter level, @Nullable BlockPos pos, int index) {
            return color;
        }
    }
}
