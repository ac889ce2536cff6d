package dev.velriza.kubegroovy.stages;

import java.util.Set;

import net.minecraft.world.entity.player.Player;

/** The mod's own stages: kept as the player's entity tags, so they are saved with the player. */
public record TagStages(Player player) implements Stages {
    @Override
    public boolean has(String stage) {
        return player.getTags().contains(stage);
    }

    @Override
    public boolean add(String stage) {
        return player.addTag(stage);
    }

    @Override
    public boolean remove(String stage) {
        return player.removeTag(stage);
    }

    @Override
    public Set<String> getAll() {
        return Set.copyOf(player.getTags());
    }
}
