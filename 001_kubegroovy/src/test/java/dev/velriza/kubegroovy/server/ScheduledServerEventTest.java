/*
 * Ticks the static scheduler ten times and records which callbacks fire, with a "|" after each
 * tick.
 */
package dev.velriza.kubegroovy.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

class ScheduledServerEventTest {
    @Test
    void callbacksRunAfterTheirTicksAndRepeatingOnesAgain() {
        var server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        var runs = new StringBuilder();
        var repeats = new int[1];
        ScheduledServerEvent.EVENTS.schedule(3, false, event -> {
            assertSame(server, ((ScheduledServerEvent) event).getServer());
            runs.append("once");
        });
        ScheduledServerEvent.EVENTS.schedule(2, true, event -> {
            runs.append("repeat");
            if (++repeats[0] == 3) {
                event.repeating = false;
            }
        });

        for (int tick = 1; tick <= 10; tick++) {
            ScheduledServerEvent.EVENTS.tickAll();
            runs.append("|");
        }

        // Tick 1 fires nothing. The repeating callback fires on ticks 2, 4 and 6, and the one-shot
        // callback on tick 3. Clearing repeating on its third run stops it, so ticks 7 to 10 add
        // only separators.
        assertEquals("|repeat|once|repeat||repeat|||||", runs.toString());
    }
}
