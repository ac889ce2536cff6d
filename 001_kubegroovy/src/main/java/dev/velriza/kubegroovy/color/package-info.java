/**
 * Applies JSpecify null-marking to the color package, so unannotated types mean non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.color;

import org.jspecify.annotations.NullMarked;
