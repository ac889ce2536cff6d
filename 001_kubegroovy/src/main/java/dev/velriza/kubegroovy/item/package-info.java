@NullMarked
package dev.velriza.kubegroovy.item;

import org.jspecify.annotations.NullMarked;
