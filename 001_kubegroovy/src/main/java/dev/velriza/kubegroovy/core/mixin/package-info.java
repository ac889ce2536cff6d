@NullMarked
package dev.velriza.kubegroovy.core.mixin;

import org.jspecify.annotations.NullMarked;
