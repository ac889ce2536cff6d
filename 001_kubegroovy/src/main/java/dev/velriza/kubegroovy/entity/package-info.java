@NullMarked
package dev.velriza.kubegroovy.entity;

import org.jspecify.annotations.NullMarked;
