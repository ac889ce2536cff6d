package dev.velriza.kubegroovy.stages;

import java.util.Set;

/** A player's stages: names a modpack adds and checks to unlock progress. */
public interface Stages {
    /**
     * Whether the player has this stage.
     */
    boolean has(String stage);

    /** Adds the stage; false if the player had it. */
    boolean add(String stage);

    /** Removes the stage; false if the player did not have it. */
    boolean remove(String stage);

    /**
     * Every stage the player has.
     */
    Set<String> getAll();
}
