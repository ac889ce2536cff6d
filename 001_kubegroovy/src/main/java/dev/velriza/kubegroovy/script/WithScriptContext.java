package dev.velriza.kubegroovy.script;

import dev.velriza.kubegroovy.script.bridge.Context;

import org.jspecify.annotations.Nullable;

/** Something that belongs to a script and knows its context. */
public interface WithScriptContext {
    @Nullable Context cx();
}
