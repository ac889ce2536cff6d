/*
 * Script manager for client scripts, with its script type fixed to ScriptType.CLIENT.
 */
package dev.velriza.kubegroovy.client;

import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.ScriptType;

public class ClientScriptManager extends ScriptManager {

    public ClientScriptManager() {
        super(ScriptType.CLIENT);
    }
}
