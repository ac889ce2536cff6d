@NullMarked
package dev.velriza.kubegroovy.script;

import org.jspecify.annotations.NullMarked;
