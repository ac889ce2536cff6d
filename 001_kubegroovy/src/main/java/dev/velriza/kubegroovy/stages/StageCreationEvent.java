/*
 * Cancellable player event that lets handlers supply a Stages instance; the value stays null until
 * setPlayerStages is called, and only this package can construct the event.
 */
package dev.velriza.kubegroovy.stages;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.jspecify.annotations.Nullable;

public class StageCreationEvent extends PlayerEvent implements ICancellableEvent {
    private @Nullable Stages stages;

    StageCreationEvent(final Player player) {
        super(player);
    }

    public void setPlayerStages(final Stages playerStages) {
        stages = playerStages;
    }

    public @Nullable Stages getPlayerStages() {
        return stages;
    }
}
