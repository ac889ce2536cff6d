/**
 * RecipeFunctionInstance's name and argument list default to non-null here.
 */
@NullMarked
package dev.velriza.kubegroovy.recipe.schema.function;

import org.jspecify.annotations.NullMarked;
