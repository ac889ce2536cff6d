@NullMarked
package dev.velriza.kubegroovy.event;

import org.jspecify.annotations.NullMarked;
