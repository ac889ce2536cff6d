// Stand-in for Minecraft's ServerPlayer: a player on the server, always in survival mode.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
    }

    @Override
    public boolean isSpectator() {
        // Always false in this stub, unlike Minecraft, where it follows the player's game mode.
        return false;
    }

    @Override
    public boolean isCreative() {
        return false;
    }
}
