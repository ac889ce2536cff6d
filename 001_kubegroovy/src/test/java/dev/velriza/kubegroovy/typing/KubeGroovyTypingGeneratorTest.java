/*
 * Checks the typings generator against a temporary folder laid out like an IDE config root. It
 * covers how IDE configs are listed, how LivePlugin install roots are found from different
 * starting folders, and a full request. The request writes the typings and installs them under
 * live-plugins/kubegroovy, and reports each step to the command source in order.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.ScriptType;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KubeGroovyTypingGeneratorTest {
    /**
     * Its method carries a RemapForGY alias, so the method-alias file has an entry to write.
     */
    public static class Shouter {
        @RemapForGY("shout")
        public String loud(String text) {
            return text.toUpperCase();
        }
    }

    @Test
    void ideConfigsAndLivePluginRootsAreFoundFromAnyLevel(@TempDir Path dir) throws Exception {
        Path idea = Files.createDirectories(dir.resolve("IntelliJIdea2025.1"));
        Files.createDirectories(idea.resolve("live-plugins"));
        Files.createDirectories(dir.resolve("WebStorm2024.3").resolve("plugins").resolve("LivePlugin"));
        // A folder without an IDE-style name, which listIdeConfigs leaves out.
        Files.createDirectories(dir.resolve("consent"));

        // Both IDE folders hold a LivePlugin layout, either live-plugins or plugins/LivePlugin,
        // and both report true.
        assertEquals(List.of(new KubeGroovyTypingGenerator.IdeConfig("IntelliJIdea2025.1", true), new KubeGroovyTypingGenerator.IdeConfig("WebStorm2024.3", true)),
                KubeGroovyTypingGenerator.listIdeConfigs(dir));
        // Only the live-plugins folder counts as an install root. The plugins/LivePlugin folder
        // does not, even though it made its config show up above.
        assertEquals(List.of(idea.resolve("live-plugins")), KubeGroovyTypingGenerator.findLivePluginInstallRoots(dir).roots());
        // Starting at the live-plugins folder itself finds the same root, and starting at the
        // WebStorm config finds none.
        assertEquals(List.of(idea.resolve("live-plugins")), KubeGroovyTypingGenerator.findLivePluginInstallRoots(idea.resolve("live-plugins")).roots());
        assertEquals(List.of(), KubeGroovyTypingGenerator.findLivePluginInstallRoots(dir.resolve("WebStorm2024.3")).roots());
    }

    @Test
    void requestWritesTheTypingsAndInstallsThemIntoLivePlugin(@TempDir Path dir) throws Exception {
        Path livePlugins = Files.createDirectories(dir.resolve("JetBrains").resolve("IntelliJIdea2025.1").resolve("live-plugins"));
        var source = new CommandSourceStack(System.out);
        var mods = List.of(new MethodAliasGenerator.ModData("test", List.of(Shouter.class), List.of()));

        // The method aliases are read back from the typings folder. The bindings, recipes and
        // type-suggestion files are read from live-plugins/kubegroovy.
        KubeGroovyTypingGenerator.request(source, dir.resolve("JetBrains"), dir.resolve("typings"), mods,
                RecipeTypingGenerator.Snapshot.empty(), List.of(new ScriptManager(ScriptType.SERVER)));

        String aliases = Files.readString(dir.resolve("typings").resolve(KubeGroovyTypingGenerator.METHOD_ALIASES));
        // The alias entry holds the target name and the Java signature of the renamed method. The
        // file text is the failure message.
        assertTrue(aliases.contains("\"to\": \"shout\"") && aliases.contains("public java.lang.String loud(java.lang.String"), aliases);
        String bindings = Files.readString(livePlugins.resolve("kubegroovy").resolve(KubeGroovyTypingGenerator.BINDINGS));
        // The SERVER manager passed in yields a binding named console, tagged with its script
        // type.
        assertTrue(bindings.contains("\"name\": \"console\"") && bindings.contains("\"scriptType\": \"SERVER\""), bindings);
        assertTrue(Files.isRegularFile(livePlugins.resolve("kubegroovy").resolve(KubeGroovyTypingGenerator.RECIPES)));
        assertTrue(Files.isRegularFile(livePlugins.resolve("kubegroovy").resolve(KubeGroovyTypingGenerator.TYPE_SUGGESTIONS)));
        // Feedback comes in order: generation first, then installation.
        assertTrue(source.getFeedback().getFirst().startsWith("Generated typings in "), source.getFeedback().toString());
        assertEquals("Installed typings into " + livePlugins.resolve("kubegroovy"), source.getFeedback().get(1));
    }
}
