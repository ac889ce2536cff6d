/*
 * Sink given to plugins for registering icon types into KubeIconType.TYPES.
 */
package dev.velriza.kubegroovy.client.icon;

@FunctionalInterface
public interface KubeIconTypeRegistry {
    void register(KubeIconType<?> type);
}
