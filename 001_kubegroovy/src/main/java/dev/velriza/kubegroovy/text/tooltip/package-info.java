/**
 * Makes the tooltip package's unannotated type uses non-null under JSpecify rules.
 */
@NullMarked
package dev.velriza.kubegroovy.text.tooltip;

import org.jspecify.annotations.NullMarked;
