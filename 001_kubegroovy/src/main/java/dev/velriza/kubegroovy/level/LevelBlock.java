package dev.velriza.kubegroovy.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

/** A block position in a level. */
public record LevelBlock(Level level, BlockPos pos) {
}
