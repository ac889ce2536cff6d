/**
 * Makes types in this package non-null by default under JSpecify rules.
 */
@NullMarked
package dev.velriza.kubegroovy.block.drop;

import org.jspecify.annotations.NullMarked;
