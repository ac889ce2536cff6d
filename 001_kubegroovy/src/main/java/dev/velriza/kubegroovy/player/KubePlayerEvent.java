/*
 * Narrows living-entity events to players: getEntity returns a Player, and getPlayer returns that
 * same entity.
 */
package dev.velriza.kubegroovy.player;

import dev.velriza.kubegroovy.entity.KubeLivingEntityEvent;

import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

public interface KubePlayerEvent extends KubeLivingEntityEvent {
    @Override
    Player getEntity();

    @Override
    default @Nullable Player getPlayer() {
        return getEntity();
    }
}
