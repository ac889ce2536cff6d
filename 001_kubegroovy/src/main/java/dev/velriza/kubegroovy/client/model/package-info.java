/**
 * Package annotations don't reach subpackages, so each package declares its own.
 */
@NullMarked
package dev.velriza.kubegroovy.client.model;

import org.jspecify.annotations.NullMarked;
