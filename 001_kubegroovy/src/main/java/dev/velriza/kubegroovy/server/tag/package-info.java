/**
 * The server package annotation does not reach here, so it is repeated.
 */
@NullMarked
package dev.velriza.kubegroovy.server.tag;

import org.jspecify.annotations.NullMarked;
