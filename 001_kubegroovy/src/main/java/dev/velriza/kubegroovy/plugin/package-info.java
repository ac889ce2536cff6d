/**
 * Marks the plugin package's types as non-null unless annotated otherwise.
 */
@NullMarked
package dev.velriza.kubegroovy.plugin;

import org.jspecify.annotations.NullMarked;
