/*
 * Base class for Groovy scripts: it captures Context.getCurrent() at construction, so cx() returns
 * the context active when the script was created. log sends output to the binding's "console"
 * variable when that is a ConsoleGY, and otherwise to standard out.
 */
package dev.velriza.kubegroovy.script.groovy;

import dev.velriza.kubegroovy.script.ConsoleGY;
import dev.velriza.kubegroovy.script.WithScriptContext;
import dev.velriza.kubegroovy.script.bridge.Context;

import groovy.lang.Binding;
import groovy.lang.Script;

public abstract class KubeGroovyScript extends Script implements WithScriptContext {
    private final Context context;

    public KubeGroovyScript() {
        context = Context.getCurrent();
    }

    public Context cx() {
        return context;
    }

    public void log(Object o) {
        Binding binding = getBinding();
        if (binding != null && binding.hasVariable("console")) {
            Object console = binding.getVariable("console");
            if (console instanceof ConsoleGY gy) {
                gy.info(o);
                return;
            }
        }
        System.out.println(o);
    }

}
