package dev.velriza.kubegroovy.client.icon;

/** An icon; its {@link KubeIconType} reads and writes it. */
public interface KubeIcon {
}
