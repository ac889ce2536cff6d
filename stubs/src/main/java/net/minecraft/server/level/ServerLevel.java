// Stand-in for Minecraft's ServerLevel: ServerLevelMixin adds KubeGroovy's ServerLevelKGY; holds what it shadows.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension);
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public List<ServerPlayer> players() {
        return players;
    }

    public LevelEntityGetter<Entity> getEntities() {
        return () -> entities;
    }

    /**
     * Only records the player in both lists and posts no event, while NeoForge posts
     * EntityJoinLevelEvent when a player joins a level.
     */
    public void addNewPlayer(ServerPlayer player) {
        players.add(player);
        entities.add(player);
    }
}
