package dev.velriza.kubegroovy;

import dev.velriza.kubegroovy.client.ClientScriptManager;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.ScriptType;
import dev.velriza.kubegroovy.script.groovy.KubeGroovyMetaClassCreationHandle;

import java.lang.invoke.MethodHandles;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(KubeGroovy.MOD_ID)
public class KubeGroovy {
    public static final String MOD_ID = "kubegroovy";
    public static final Logger LOGGER = LoggerFactory.getLogger("KubeGroovy");
    public static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

    private static @Nullable ScriptManager startupScriptManager;
    private static @Nullable ScriptManager serverScriptManager;
    private static @Nullable ScriptManager clientScriptManager;

    public KubeGroovy(IEventBus modBus) {
        KubeGroovyMetaClassCreationHandle.install();
        KubeGroovyPlugins.load(KubeGroovy.class.getClassLoader());

        startupScriptManager = new ScriptManager(ScriptType.STARTUP);
        startupScriptManager.load();
        serverScriptManager = new ScriptManager(ScriptType.SERVER);
        serverScriptManager.load();
        clientScriptManager = new ClientScriptManager();
        clientScriptManager.load();
    }

    public static @Nullable ScriptManager getStartupScriptManager() {
        return startupScriptManager;
    }

    public static @Nullable ScriptManager getServerScriptManager() {
        return serverScriptManager;
    }

    public static @Nullable ScriptManager getClientScriptManager() {
        return clientScriptManager;
    }
}
