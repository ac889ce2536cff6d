package dev.velriza.kubegroovy.script;

import dev.velriza.kubegroovy.script.bridge.Context;

/** The context a script runs in; {@link #CURRENT} holds it while script code runs. */
public abstract class KubeGroovyContext {
    public static final ScopedValue<Context> CURRENT = ScopedValue.newInstance();
}
