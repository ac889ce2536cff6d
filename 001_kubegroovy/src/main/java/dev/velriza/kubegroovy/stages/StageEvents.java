package dev.velriza.kubegroovy.stages;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;

public final class StageEvents {
    private StageEvents() {
    }

    /** Posts a {@link StageCreationEvent} on NeoForge's bus; the stages a listener set, else the mod's own. */
    public static Stages create(Player player) {
        var stages = NeoForge.EVENT_BUS.post(new StageCreationEvent(player)).getPlayerStages();
        return stages == null ? new TagStages(player) : stages;
    }
}
