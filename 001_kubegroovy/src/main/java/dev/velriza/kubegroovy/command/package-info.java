@NullMarked
package dev.velriza.kubegroovy.command;

import org.jspecify.annotations.NullMarked;
