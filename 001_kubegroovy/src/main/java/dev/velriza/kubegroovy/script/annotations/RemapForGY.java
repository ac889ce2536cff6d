/*
 * Names the member scripts see for a type, method or field; kept at runtime so reflection can read
 * it.
 */
package dev.velriza.kubegroovy.script.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The name scripts use for the member. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface RemapForGY {
    // The script-side name.
    String value();
}
