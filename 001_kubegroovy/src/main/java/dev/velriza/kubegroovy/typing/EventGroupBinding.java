package dev.velriza.kubegroovy.typing;

/**
 * Marker interface for events bound to an event group.
 */
public interface EventGroupBinding {
}
