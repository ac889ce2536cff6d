package dev.velriza.kubegroovy.util;

/** The serialization formats recipe values are read and written with. */
public final class OpsContainer {
}
