/**
 * Marks the player package's types as non-null unless annotated otherwise.
 */
@NullMarked
package dev.velriza.kubegroovy.player;

import org.jspecify.annotations.NullMarked;
