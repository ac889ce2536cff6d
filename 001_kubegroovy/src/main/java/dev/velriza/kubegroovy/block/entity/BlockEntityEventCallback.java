/*
 * Callback receiving a KubeBlockEntity and an int id for an event.
 */
package dev.velriza.kubegroovy.block.entity;

public interface BlockEntityEventCallback {

    void accept(KubeBlockEntity be, int id);
}
