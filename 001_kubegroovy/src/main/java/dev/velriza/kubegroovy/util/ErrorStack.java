package dev.velriza.kubegroovy.util;

import java.util.ArrayList;
import java.util.List;

/** Errors collected while validating a recipe. */
public final class ErrorStack {
    private final List<String> errors = new ArrayList<>();

    public void add(String error) {
        errors.add(error);
    }

    public List<String> errors() {
        return errors;
    }
}
