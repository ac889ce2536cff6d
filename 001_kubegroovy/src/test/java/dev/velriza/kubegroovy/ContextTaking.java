package dev.velriza.kubegroovy;

import dev.velriza.kubegroovy.script.bridge.Context;

/** A mod class with a context-taking method: scripts call {@code join(['a', 'b'])} and the context comes first. */
public class ContextTaking {
    /**
     * The Context parameter is filled in for the script, which passes only the parts.
     */
    public String join(Context cx, String[] parts) {
        return cx.factory.scriptType.name + ":" + String.join("+", parts);
    }

    /**
     * Overloads differ only after the context, so the script's argument type picks one.
     */
    public String describe(Context cx, String text) {
        return "text " + text;
    }

    public String describe(Context cx, Integer number) {
        return "number " + number;
    }
}
