@NullMarked
package dev.velriza.kubegroovy.core;

import org.jspecify.annotations.NullMarked;
