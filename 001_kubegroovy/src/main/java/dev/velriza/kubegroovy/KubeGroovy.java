/*
 * Mod entry point that wires KubeGroovy into NeoForge's lifecycle. The constructor installs the
 * Groovy meta class handle and loads plugins, creates the startup, server and client script
 * managers, and runs startup scripts at once. Server scripts load when a server starts and client
 * scripts load at client setup. Other listeners advance scheduled server events each tick, attach
 * each logging-in player's inventory listener, and register the item tint source and conditional
 * model property codecs.
 */
package dev.velriza.kubegroovy;

import dev.velriza.kubegroovy.client.ClientScriptManager;
import dev.velriza.kubegroovy.client.ItemTintFunctionWrapper;
import dev.velriza.kubegroovy.client.model.KubeGroovyConditionalCallbackProperty;
import dev.velriza.kubegroovy.command.KubeGroovyClientCommands;
import dev.velriza.kubegroovy.core.PlayerKGY;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.server.ScheduledServerEvent;
import dev.velriza.kubegroovy.script.ScriptType;
import dev.velriza.kubegroovy.script.groovy.KubeGroovyMetaClassCreationHandle;

import java.lang.invoke.MethodHandles;

import net.minecraft.resources.Identifier;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(KubeGroovy.MOD_ID)
public class KubeGroovy {
    public static final String MOD_ID = "kubegroovy";
    public static final Logger LOGGER = LoggerFactory.getLogger("KubeGroovy");
    public static final MethodHandles.Lookup LOOKUP = MethodHandles.lookup();

    /**
     * Set once by the constructor and null before it runs; the getters at the bottom return these
     * as they stand.
     */
    private static @Nullable ScriptManager startupScriptManager;
    private static @Nullable ScriptManager serverScriptManager;
    private static @Nullable ScriptManager clientScriptManager;

    public KubeGroovy(IEventBus modBus) {
        // Runs first, before any plugin class or script is loaded.
        KubeGroovyMetaClassCreationHandle.install();
        // Plugins are read through this class's loader; a later getAll call finds them already
        // loaded and does not read them again.
        KubeGroovyPlugins.load(KubeGroovy.class.getClassLoader());

        startupScriptManager = new ScriptManager(ScriptType.STARTUP);
        serverScriptManager = new ScriptManager(ScriptType.SERVER);
        clientScriptManager = new ClientScriptManager();
        // Only startup scripts run during construction; the server and client managers wait for
        // their events below.
        startupScriptManager.load();

        // These three listeners go on the mod bus; the four below go on NeoForge's game bus.
        modBus.addListener(this::clientSetup);
        modBus.addListener(this::registerConditionalItemModelProperties);
        modBus.addListener(this::registerItemTintSources);
        NeoForge.EVENT_BUS.addListener(this::serverStarting);
        NeoForge.EVENT_BUS.addListener(this::serverTick);
        NeoForge.EVENT_BUS.addListener(this::playerLoggedIn);
        NeoForge.EVENT_BUS.addListener(KubeGroovyClientCommands::register);
    }

    private void serverStarting(ServerStartingEvent event) {
        // Relies on the constructor having set the manager; server scripts run again on each
        // server start.
        serverScriptManager.load();
    }

    private void serverTick(ServerTickEvent.Post event) {
        // Post fires once at the end of each server tick, so scheduled events advance one step per
        // tick.
        ScheduledServerEvent.EVENTS.tickAll();
    }

    private void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        var player = event.getEntity();
        // The cast relies on PlayerMixin adding PlayerKGY to Player; from then on, each changed
        // slot of the inventory menu posts an InventoryChangedEvent.
        player.inventoryMenu.addSlotListener(((PlayerKGY) player).kgy$getInventoryChangeListener());
    }

    private void registerItemTintSources(RegisterColorHandlersEvent.ItemTintSources event) {
        // Item model JSON can name this tint source as kubegroovy:tint_function.
        event.register(Identifier.fromNamespaceAndPath(MOD_ID, "tint_function"), ItemTintFunctionWrapper.CODEC);
    }

    private void clientSetup(FMLClientSetupEvent event) {
        clientScriptManager.load();
    }

    private void registerConditionalItemModelProperties(RegisterConditionalItemModelPropertyEvent event) {
        // Item model JSON can select on this property as kubegroovy:callback.
        event.register(Identifier.fromNamespaceAndPath(MOD_ID, "callback"), KubeGroovyConditionalCallbackProperty.MAP_CODEC);
    }

    /**
     * Null only before the mod constructor has run.
     */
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
