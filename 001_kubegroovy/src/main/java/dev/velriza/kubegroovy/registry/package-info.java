@NullMarked
package dev.velriza.kubegroovy.registry;

import org.jspecify.annotations.NullMarked;
