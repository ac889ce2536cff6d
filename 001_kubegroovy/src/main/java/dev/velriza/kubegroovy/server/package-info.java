/**
 * Marks the server package null-marked, so unannotated type uses are non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.server;

import org.jspecify.annotations.NullMarked;
