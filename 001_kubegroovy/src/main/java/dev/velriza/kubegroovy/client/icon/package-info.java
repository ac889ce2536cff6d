@NullMarked
package dev.velriza.kubegroovy.client.icon;

import org.jspecify.annotations.NullMarked;
