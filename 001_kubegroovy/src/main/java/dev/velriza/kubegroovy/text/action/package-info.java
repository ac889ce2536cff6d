/**
 * Null-marking applies only to this package; unannotated types are treated as non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.text.action;

import org.jspecify.annotations.NullMarked;
