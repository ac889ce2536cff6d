/**
 * Error package types, such as exception messages, default to non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.error;

import org.jspecify.annotations.NullMarked;
