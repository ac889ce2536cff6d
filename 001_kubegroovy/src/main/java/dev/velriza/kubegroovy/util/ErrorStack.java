package dev.velriza.kubegroovy.util;

/** Errors collected while validating a recipe. */
public final class ErrorStack {
}
