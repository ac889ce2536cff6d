/**
 * Types in this package are non-null by default unless annotated otherwise.
 */
@NullMarked
package dev.velriza.kubegroovy.recipe.component;

import org.jspecify.annotations.NullMarked;
