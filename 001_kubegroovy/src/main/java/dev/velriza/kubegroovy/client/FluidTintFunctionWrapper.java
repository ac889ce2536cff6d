/*
 * Adapts a BlockTintFunction to NeoForge's FluidTintSource, so a fluid's colour comes from the
 * block tint function for one layer. In-world lookups call the function with the level, position
 * and layerIndex. World-less lookups only use a Fixed function's colour. Any case that yields no
 * colour returns -1.
 */
package dev.velriza.kubegroovy.client;

import dev.velriza.kubegroovy.block.BlockTintFunction;
import dev.velriza.kubegroovy.color.KubeColor;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.client.fluid.FluidTintSource;
import net.neoforged.neoforge.fluids.FluidStack;

import org.jspecify.annotations.Nullable;

public record FluidTintFunctionWrapper(BlockTintFunction function, int layerIndex, @Nullable KubeColor bucketColor) implements FluidTintSource {

    public int color(FluidState state) {
        // Converts the fluid state to its block state and takes the world-less block path, so only
        // a Fixed function gives a colour here.
        return color(state.createLegacyBlock());
    }

    public int colorInWorld(FluidState fluidState, BlockState state, BlockAndTintGetter level, BlockPos pos) {
        var c = function.getColor(state, level, pos, layerIndex);
        return c == null ? -1 : c.kgy$getARGB();
    }

    @Override
    public int colorAsStack(FluidStack stack) {
        // An explicit bucket colour takes precedence over the tint function for stacks.
        if (bucketColor != null) {
            return bucketColor.kgy$getARGB();
        }

        if (function instanceof BlockTintFunction.Fixed(var color)) {
            return color.kgy$getARGB();
        }

        return -1;
    }

    public int color(BlockState state) {
        if (function instanceof BlockTintFunction.Fixed(var color)) {
            return color.kgy$getARGB();
        }

        return -1;
    }

    public int colorInWorld(BlockState state, BlockAndTintGetter level, BlockPos pos) {
        var c = function.getColor(state, level, pos, layerIndex);
        return c == null ? -1 : c.kgy$getARGB();
    }
}
