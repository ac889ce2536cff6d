// Stand-in for Minecraft's MinecraftServer: one overworld, its players, ticks posted on NeoForge's bus, and the
// persistent data of KubeGroovy's injected MinecraftServerKGY.
package net.minecraft.server;

import dev.velriza.kubegroovy.core.MinecraftServerKGY;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer implements MinecraftServerKGY {
    private final ServerLevel overworld = new ServerLevel(this, Level.OVERWORLD);
    private final PlayerList playerList = new PlayerList();
    private final CompoundTag kgy$persistentData = new CompoundTag();

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** Runs one server tick: each player's open menu tells its listeners of changed slots, as a player's tick does. */
    public void tickServer() {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(this));
        playerList.getPlayers().forEach(player -> player.containerMenu.broadcastChanges());
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    @Override
    public CompoundTag kgy$getPersistentData() {
        return kgy$persistentData;
    }
}
