/*
 * Scheduled event type that gives handlers the running Minecraft server; EVENTS builds its
 * instances through this class's constructor.
 */
package dev.velriza.kubegroovy.server;

import dev.velriza.kubegroovy.util.ScheduledEvents;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.jspecify.annotations.Nullable;

public class ScheduledServerEvent extends ScheduledEvents.ScheduledEvent {

    public static final ScheduledEvents EVENTS = new ScheduledEvents(ScheduledServerEvent::new);

    /**
     * Null whenever no server is currently running.
     */
    public @Nullable MinecraftServer getServer() {
        return ServerLifecycleHooks.getCurrentServer();
    }
}
