@NullMarked
package dev.velriza.kubegroovy.util;

import org.jspecify.annotations.NullMarked;
