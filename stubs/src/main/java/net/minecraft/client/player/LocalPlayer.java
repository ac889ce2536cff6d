// Stand-in for Minecraft's LocalPlayer: the client's player; the stand-in game has none in a level.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public abstract class LocalPlayer extends Player {
    protected LocalPlayer(ClientLevel level) {
        super(level);
    }
}
