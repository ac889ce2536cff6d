/*
 * Drives the typings screen: a client command opens it, and edits to its path field and button
 * presses change the status text, which the test reads after client ticks.
 */
package dev.velriza.kubegroovy.client;

import com.mojang.brigadier.CommandDispatcher;

import dev.velriza.kubegroovy.command.KubeGroovyClientCommands;
import dev.velriza.kubegroovy.typing.KubeGroovyTypingGenerator;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.commands.CommandSourceStack;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class GenerateTypingsScreenTest {
    @Test
    void typingsCommandOpensTheScreenWhichChecksTheJetBrainsFolder(@TempDir Path dir) throws Exception {
        // A JetBrains-style config root under the temp dir: two IDE folders, and only
        // IntelliJIdea2025.1 holds live-plugins.
        Path root = dir.resolve("JetBrains");
        Files.createDirectories(root.resolve("IntelliJIdea2025.1").resolve("live-plugins"));
        Files.createDirectories(root.resolve("PyCharm2024.3").resolve("options"));
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        KubeGroovyClientCommands.register(new RegisterClientCommandsEvent(dispatcher));
        var mc = Minecraft.getInstance();

        dispatcher.execute("kubegroovy typings", new CommandSourceStack(System.out));
        // The screen is only expected to be open after a client tick.
        mc.runTick();
        var screen = assertInstanceOf(GenerateTypingsScreen.class, mc.screen);
        var path = (EditBox) screen.children().stream().filter(EditBox.class::isInstance).findFirst().orElseThrow();

        path.setValue(root.toString());
        button(screen, "Recheck").onPress();
        mc.runTick();
        // Both created IDE folders must be listed, in that order.
        assertTrue(mc.getScreenText().contains("IDE configs: IntelliJIdea2025.1, PyCharm2024.3"), mc.getScreenText().toString());
        assertTrue(mc.getScreenText().contains("LivePlugin found: scripts will be installed into"), mc.getScreenText().toString());
        assertTrue(mc.getScreenText().contains("IntelliJIdea2025.1"));

        // There is no Recheck press here: the missing-folder message is expected after the path
        // edit and one tick.
        path.setValue(dir.resolve("missing").toString());
        mc.runTick();
        assertTrue(mc.getScreenText().contains("Folder not found. Is a JetBrains IDE installed?"), mc.getScreenText().toString());

        button(screen, "Detect").onPress();
        // Detect resets the field to the generator's default config root.
        assertEquals(KubeGroovyTypingGenerator.defaultJetBrainsConfigRoot().toString(), path.getValue());
        button(screen, "Cancel").onPress();
        // Cancel closes the screen and leaves none open.
        assertNull(mc.screen);
    }

    /**
     * Finds a button by its exact label; orElseThrow fails the test when none matches.
     */
    private static Button button(GenerateTypingsScreen screen, String label) {
        return (Button) screen.children().stream()
                .filter(widget -> widget instanceof Button && widget.getMessage().getString().equals(label))
                .findFirst().orElseThrow();
    }
}
