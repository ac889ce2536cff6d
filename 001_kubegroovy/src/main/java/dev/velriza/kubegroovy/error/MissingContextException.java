package dev.velriza.kubegroovy.error;

/** Thrown when Java code that needs the script context runs outside any script. */
public class MissingContextException extends KubeRuntimeException {
    public MissingContextException() {
        super("No script context is active");
    }
}
