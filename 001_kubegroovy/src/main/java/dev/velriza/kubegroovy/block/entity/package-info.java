/**
 * Makes types in this package non-null by default under JSpecify rules.
 */
@NullMarked
package dev.velriza.kubegroovy.block.entity;

import org.jspecify.annotations.NullMarked;
