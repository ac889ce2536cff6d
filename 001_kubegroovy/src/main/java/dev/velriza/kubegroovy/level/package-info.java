/**
 * LevelBlock's level and position are non-null under this package default.
 */
@NullMarked
package dev.velriza.kubegroovy.level;

import org.jspecify.annotations.NullMarked;
