package dev.velriza.kubegroovy.util;

import java.util.HashMap;

/** Named values that plugins and scripts attach to an object (a player's {@code data}). */
public class AttachedData<T> extends HashMap<String, Object> {
    /**
     * The object the data belongs to, fixed at construction.
     */
    private final T parent;

    public AttachedData(T parent) {
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
