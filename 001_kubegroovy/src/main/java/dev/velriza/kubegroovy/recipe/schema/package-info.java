/**
 * Every type here is non-null by default, per JSpecify.
 */
@NullMarked
package dev.velriza.kubegroovy.recipe.schema;

import org.jspecify.annotations.NullMarked;
