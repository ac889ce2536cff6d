/*
 * Registers the client-side kubegroovy command tree and carries out its two branches. The
 * export_icons branch takes an optional scale, then an optional single-word namespace after it.
 * Each of its three forms reaches exportIcons, filling a missing scale with the default and a
 * missing namespace with null. The typings branch queues the typings screen on the client thread.
 */
package dev.velriza.kubegroovy.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;

import dev.velriza.kubegroovy.KubeGroovyPaths;
import dev.velriza.kubegroovy.client.GenerateTypingsScreen;
import dev.velriza.kubegroovy.client.icon.ItemIconExportScreen;
import dev.velriza.kubegroovy.client.icon.ItemIconExporter;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

import org.jspecify.annotations.Nullable;

/**
 * Client commands: {@code /kubegroovy export_icons [scale] [namespace]} and {@code /kubegroovy typings}.
 */
public final class KubeGroovyClientCommands {
    private KubeGroovyClientCommands() {
    }

    /**
     * Listens for RegisterClientCommandsEvent on the game bus; a namespace can only follow a
     * scale, because its argument node hangs below the scale node.
     */
    public static void register(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(LiteralArgumentBuilder.<CommandSourceStack>literal("kubegroovy")
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("export_icons")
                        .executes(cx -> exportIcons(cx.getSource(), ItemIconExporter.DEFAULT_SCALE, null))
                        .then(RequiredArgumentBuilder.<CommandSourceStack, Integer>argument("scale", IntegerArgumentType.integer())
                                .executes(cx -> exportIcons(cx.getSource(), IntegerArgumentType.getInteger(cx, "scale"), null))
                                .then(RequiredArgumentBuilder.<CommandSourceStack, String>argument("namespace", StringArgumentType.word())
                                        .executes(cx -> exportIcons(cx.getSource(), IntegerArgumentType.getInteger(cx, "scale"),
                                                StringArgumentType.getString(cx, "namespace"))))))
                .then(LiteralArgumentBuilder.<CommandSourceStack>literal("typings")
                        .executes(cx -> openTypingsScreen(cx.getSource()))));
    }

    /**
     * Exports the icons of the registered items, fluids and tags (of one namespace when given) at the clamped scale
     * to {@code icons-<scale>} in the export folder; progress and the result go to the source.
     */
    public static int exportIcons(CommandSourceStack source, int scale, @Nullable String namespace) {
        // The clamped scale, not the typed one, both sizes the icons and names the output folder,
        // so typed scales that clamp to the same value share one folder.
        int clamped = ItemIconExporter.clampScale(scale);
        // Item and tag entries are gathered now with the same namespace filter, and each progress
        // message goes back to the command source with logging turned off.
        ItemIconExportScreen.export(ItemIconExporter.collectAllEntries(namespace), ItemIconExporter.collectTagEntries(namespace),
                ItemIconExporter.outputDir(KubeGroovyPaths.EXPORT, clamped), clamped, message -> source.sendSuccess(() -> message, false), null);
        // The command's result is always one, brigadier's value for success.
        return Command.SINGLE_SUCCESS;
    }

    private static int openTypingsScreen(CommandSourceStack source) {
        // Opened on the next frame, once the command has finished.
        Minecraft.getInstance().execute(() -> Minecraft.getInstance().setScreen(new GenerateTypingsScreen(source)));
        return Command.SINGLE_SUCCESS;
    }
}
