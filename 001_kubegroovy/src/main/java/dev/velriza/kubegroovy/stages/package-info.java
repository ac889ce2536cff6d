/**
 * Applies JSpecify null-marking to the stages package, defaulting type uses to non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.stages;

import org.jspecify.annotations.NullMarked;
