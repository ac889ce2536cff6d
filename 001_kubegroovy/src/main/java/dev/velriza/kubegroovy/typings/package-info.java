@NullMarked
package dev.velriza.kubegroovy.typings;

import org.jspecify.annotations.NullMarked;
