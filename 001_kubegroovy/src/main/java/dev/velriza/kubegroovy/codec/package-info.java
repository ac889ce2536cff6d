/**
 * Applies JSpecify null-marking to the codec package, so unannotated types mean non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.codec;

import org.jspecify.annotations.NullMarked;
