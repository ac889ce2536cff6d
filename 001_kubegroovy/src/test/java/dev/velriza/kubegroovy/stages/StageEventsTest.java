/*
 * Checks how StageEvents.create chooses a player's stages. A listener on the NeoForge bus hands a
 * custom Stages to one player through StageCreationEvent, and the other player gets the default
 * stages.
 */
package dev.velriza.kubegroovy.stages;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StageEventsTest {
    /**
     * A minimal Stages over a plain set, so add and remove report whether the set changed, as Set
     * does.
     */
    record SetStages(Set<String> getAll) implements Stages {
        public boolean has(String stage) {
            return getAll.contains(stage);
        }

        public boolean add(String stage) {
            return getAll.add(stage);
        }

        public boolean remove(String stage) {
            return getAll.remove(stage);
        }
    }

    @Test
    void stagesComeFromTheCreationEventOrAreTheModsOwn() {
        var server = new MinecraftServer();
        var plain = new ServerPlayer(server, server.overworld());
        var supplied = new ServerPlayer(server, server.overworld());
        var custom = new SetStages(new HashSet<>());
        NeoForge.EVENT_BUS.addListener(StageCreationEvent.class, event -> {
            // Compares by identity, so only the supplied player gets the custom stages and plain
            // takes the default path.
            if (event.getEntity() == supplied) {
                event.setPlayerStages(custom);
            }
        });

        assertSame(custom, StageEvents.create(supplied));

        var stages = StageEvents.create(plain);
        assertTrue(stages.add("nether"));
        assertFalse(stages.add("nether"));
        assertTrue(stages.has("nether"));
        // A second create for the same player sees the stage added through the first, so default
        // stages persist per player and are not rebuilt empty on each call.
        assertEquals(Set.of("nether"), StageEvents.create(plain).getAll());
        assertTrue(stages.remove("nether"));
        assertFalse(stages.has("nether"));
    }
}
