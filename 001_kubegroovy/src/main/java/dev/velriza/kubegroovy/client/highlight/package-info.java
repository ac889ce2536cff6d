/**
 * Makes type usages in the highlight package non-null by default unless marked nullable.
 */
@NullMarked
package dev.velriza.kubegroovy.client.highlight;

import org.jspecify.annotations.NullMarked;
