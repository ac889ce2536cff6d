package dev.velriza.kubegroovy.entity;

import dev.velriza.kubegroovy.event.KubeEvent;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

/** A script event about a living entity. */
public interface KubeLivingEntityEvent extends KubeEvent {
    LivingEntity getEntity();

    /** The entity when it is a player, else null. */
    default @Nullable Player getPlayer() {
        return getEntity() instanceof Player player ? player : null;
    }
}
