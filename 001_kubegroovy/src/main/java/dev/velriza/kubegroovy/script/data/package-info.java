/**
 * Makes JSpecify treat unannotated types in this package as non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.script.data;

import org.jspecify.annotations.NullMarked;
