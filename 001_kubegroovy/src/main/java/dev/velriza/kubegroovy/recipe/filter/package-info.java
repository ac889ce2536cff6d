@NullMarked
package dev.velriza.kubegroovy.recipe.filter;

import org.jspecify.annotations.NullMarked;
