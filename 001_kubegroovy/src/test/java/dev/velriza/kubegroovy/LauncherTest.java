package dev.velriza.kubegroovy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod the way the README does: the host's launcher in its own JVM, on a game folder made here. */
public class LauncherTest {
    /** Runs the launcher on the game folder with the console commands given, and returns what it printed. */
    public static String launch(Path game, String commands) throws IOException, InterruptedException {
        // Prefers Surefire's test class path, falling back to this JVM's own.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        var process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath, "net.neoforged.fml.loading.FMLLauncher", game.toString())
                .redirectErrorStream(true).start();
        // Closing stdin ends the input after the last command.
        process.getOutputStream().write(commands.getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        // Reading to end of output before waiting keeps a full pipe from stalling the child.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(process.waitFor(2, TimeUnit.MINUTES));
        // The output is the failure message, so a failed launch shows its log.
        assertEquals(0, process.exitValue(), output);
        return output;
    }

    @Test
    void theLauncherRunsTheScriptsWithTheMixinsApplied(@TempDir Path game) throws IOException, InterruptedException {
        // Startup, server and client script folders; the test checks below that they run in that
        // order.
        Path scripts = Files.createDirectories(game.resolve("kubegroovy/startup_scripts"));
        Files.createDirectories(game.resolve("kubegroovy/server_scripts"));
        Files.createDirectories(game.resolve("kubegroovy/client_scripts"));
        // Startup script: 0x12AB34 is 1223476, the value both colour calls must print.
        Files.writeString(scripts.resolve("a.groovy"), """
                log 'startup ran'
                def sb = new StringBuilder('ab')
                try { sb.reverse(); log 'reverse allowed' } catch (Exception e) { log "refused: ${e.message}" }
                try { def list = ArrayList; list.newInstance(5); log 'constructor allowed' } catch (Exception e) { log "refused: ${e.message}" }
                try { def p = new java.awt.Point(1, 2); log "x=${p.@x}" } catch (Exception e) { log "refused: ${e.message}" }
                log "allowed: ${sb.append('c')}"
                try { evaluate('1'); log 'evaluate allowed' } catch (Exception e) { log "refused: ${e.message}" }
                class Q { int x; String label }
                log "named args: ${new Q(x: 3, label: 'three').label} ${new java.awt.Dimension(width: 1, height: 2).height}"
                def id = new UUID(1L, 2L)
                try { id.mostSignificantBits; log 'getter allowed' } catch (Exception e) { log "refused: ${e.message}" }
                log "other property: ${id.leastSignificantBits}"
                def color = net.minecraft.network.chat.TextColor.fromRgb(0x12AB34)
                log "color: ${color.getRGB()} ${color.kgy$getRGB()}"
                """);
        // Server script exercising stages, attached data, menus, persistent data, context
        // injection and scheduling.
        Files.writeString(game.resolve("kubegroovy/server_scripts/b.groovy"), """
                console.info('server ran')
                def server = net.neoforged.neoforge.server.ServerLifecycleHooks.currentServer
                def player = server.playerList.players[0]
                player.stages.add('intro')
                log "stages: ${player.stages.has('intro')} ${player.stages.remove('intro')} ${player.stages.has('intro')}"
                log "data: ${player.data.test_attachment}"
                player.containerMenu = new net.minecraft.world.inventory.AbstractContainerMenu() {}
                player.closeMenu()
                log "menu closed: ${player.containerMenu.is(player.inventoryMenu)}"
                server.overworld().persistentData.put('k', new net.minecraft.nbt.CompoundTag())
                log "persistent: ${server.persistentData.getCompound('minecraft:overworld').get().get('k') != null}"
                log "context-taking: ${new dev.velriza.kubegroovy.ContextTaking().join(['a', 'b'])}"
                dev.velriza.kubegroovy.server.ScheduledServerEvent.EVENTS.schedule(1, false) {
                    log "scheduled ran in context: ${dev.velriza.kubegroovy.script.bridge.Context.getCurrent() != null}"
                }
                """);
        Files.writeString(game.resolve("kubegroovy/client_scripts/c.groovy"), "console.info('client ran')");

        // A JetBrains-like folder: two IDE configs, one with LivePlugin's live-plugins folder.
        Path jetBrains = Files.createDirectories(game.resolve("jb/IntelliJIdea2025.1/live-plugins")).getParent().getParent();
        // A second config without live-plugins; only the IntelliJ one should get the install.
        Files.createDirectories(jetBrains.resolve("PyCharm2025.1"));

        // Console input: open the typings screen, type the folder path, press Recheck then
        // Generate, then stop.
        String output = launch(game, "/kubegroovy typings\ntype " + jetBrains + "\nclick Recheck\nclick Generate\nstop\n");

        // indexOf gives -1 when missing; startup >= 0 plus the ordered chain proves all three
        // printed, in order.
        int startup = output.indexOf("startup ran"), server = output.indexOf("server ran"), client = output.indexOf("client ran");
        assertTrue(startup >= 0 && startup < server && server < client, output);
        // Denied members are left out of Groovy's method index and constructor list, or refused by the field guard.
        assertTrue(output.contains("refused: No signature of method: reverse for class: java.lang.StringBuilder"), output);
        assertTrue(output.contains("refused: Could not find matching constructor for: java.util.ArrayList(Integer)"), output);
        assertTrue(output.contains("refused: KubeGroovy sandbox: field public int java.awt.Point.x is not allowed"), output);
        // reverse was refused, so sb still holds ab before appending c.
        assertTrue(output.contains("allowed: abc"), output);
        assertTrue(output.contains("refused: KubeGroovy sandbox: method groovy.lang.Script.evaluate is not allowed"), output);
        // Named arguments construct through the guarded constructor, then set the properties; a getter the filter
        // denies is refused through its property too.
        assertTrue(output.contains("named args: three 2.0"), output);
        // Reading mostSignificantBits as a property goes through its getter and is refused there.
        assertTrue(output.contains("refused: KubeGroovy sandbox: method java.util.UUID.getMostSignificantBits is not allowed"), output);
        // new UUID(1L, 2L) has least significant bits 2, read through an allowed getter.
        assertTrue(output.contains("other property: 2"), output);
        // TextColorMixin's kgy$getRGB is reachable under its script name through the alias methods.
        assertTrue(output.contains("color: 1223476 1223476"), output);
        // The player mixin's members, the level's persistent data and a scheduled callback, from a server script; the
        // callback, a closure converted to a Java interface, runs on a later tick with its script's context bound.
        assertTrue(output.contains("stages: true true false"), output);
        assertTrue(output.contains("data: attached to ServerPlayer"), output);
        assertTrue(output.contains("menu closed: true"), output);
        assertTrue(output.contains("persistent: true"), output);
        assertTrue(output.contains("scheduled ran in context: true"), output);
        // The launcher puts the mod's packages in its named module, so the meta class injects the script's context.
        assertTrue(output.contains("context-taking: server:a+b"), output);
        // The typings screen, driven from the console: Recheck finds LivePlugin, Generate writes and installs the
        // typings and, with its checkbox on, exports the icons.
        assertTrue(output.contains("[screen] IDE configs: IntelliJIdea2025.1, PyCharm2025.1"), output);
        assertTrue(output.contains("[screen] LivePlugin found"), output);
        // Generate installed into the config that has live-plugins.
        assertTrue(Files.exists(jetBrains.resolve("IntelliJIdea2025.1/live-plugins/kubegroovy/bindings.json")), output);
        assertTrue(output.contains("Exported 9 icons (0 failed"), output);
        assertTrue(Files.exists(game.resolve("kubegroovy/exported/icons-32/item/minecraft/stone.png")), output);
    }
}
