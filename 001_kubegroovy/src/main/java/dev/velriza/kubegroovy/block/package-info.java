@NullMarked
package dev.velriza.kubegroovy.block;

import org.jspecify.annotations.NullMarked;
