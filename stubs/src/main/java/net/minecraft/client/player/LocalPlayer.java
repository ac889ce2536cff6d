// Stand-in for Minecraft's LocalPlayer: the client's player; the stand-in game has none in a level.
package net.minecraft.client.player;

import net.minecraft.core.BlockPos;

public abstract class LocalPlayer {
    public abstract BlockPos blockPosition();
}
