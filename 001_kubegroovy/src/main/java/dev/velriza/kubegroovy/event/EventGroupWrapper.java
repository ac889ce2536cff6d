package dev.velriza.kubegroovy.event;

/** A group of events bound into scripts under one name. */
public interface EventGroupWrapper {
}
