/**
 * Root package types, like the folder paths, default to non-null.
 */
@NullMarked
package dev.velriza.kubegroovy;

import org.jspecify.annotations.NullMarked;
