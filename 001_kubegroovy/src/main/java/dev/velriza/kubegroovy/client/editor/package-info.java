/**
 * Makes type usages in the editor package non-null by default unless marked nullable.
 */
@NullMarked
package dev.velriza.kubegroovy.client.editor;

import org.jspecify.annotations.NullMarked;
