/**
 * Makes types in this package non-null by default under JSpecify rules.
 */
@NullMarked
package dev.velriza.kubegroovy.client;

import org.jspecify.annotations.NullMarked;
