/**
 * Annotation package types, like RemapPrefixForGY's value, default to non-null.
 */
@NullMarked
package dev.velriza.kubegroovy.script.annotations;

import org.jspecify.annotations.NullMarked;
