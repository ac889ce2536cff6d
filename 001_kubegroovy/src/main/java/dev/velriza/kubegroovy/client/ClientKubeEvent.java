/*
 * Client-side event type whose getClient default returns the running Minecraft instance.
 */
package dev.velriza.kubegroovy.client;

import dev.velriza.kubegroovy.event.KubeEvent;

import net.minecraft.client.Minecraft;

public interface ClientKubeEvent extends KubeEvent {
    default Minecraft getClient() {
        return Minecraft.getInstance();
    }
}
