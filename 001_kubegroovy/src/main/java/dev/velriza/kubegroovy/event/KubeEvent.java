package dev.velriza.kubegroovy.event;

/** An event that scripts receive. */
public interface KubeEvent {
}
