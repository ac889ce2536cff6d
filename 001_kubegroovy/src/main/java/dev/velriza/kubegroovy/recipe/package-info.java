@NullMarked
package dev.velriza.kubegroovy.recipe;

import org.jspecify.annotations.NullMarked;
