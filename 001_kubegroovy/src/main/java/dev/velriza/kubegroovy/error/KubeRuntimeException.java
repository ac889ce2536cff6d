/*
 * Unchecked base for KubeGroovy's errors, built from either a message or a wrapped cause.
 */
package dev.velriza.kubegroovy.error;

public class KubeRuntimeException extends RuntimeException {
    public KubeRuntimeException(String message) {
        super(message);
    }

    public KubeRuntimeException(Throwable cause) {
        super(cause);
    }
}
