/*
 * Runs scripts of each type through their managers and checks what they append to
 * ScriptTestPlugin.RESULTS. It covers isolation of a broken script, compile-time sandbox refusals,
 * "as" casts through registered wrappers, and Groovy transforms and records, and it tests
 * ClassFilter rules directly. Before each test the results are cleared and every script type's
 * directory is deleted and recreated empty, so no scripts carry over.
 */
package dev.velriza.kubegroovy.script;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.velriza.kubegroovy.client.ClientScriptManager;
import dev.velriza.kubegroovy.plugin.ClassFilter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ScriptManagerTest {
    @BeforeEach
    void clean() throws IOException {
        ScriptTestPlugin.RESULTS.clear();
        for (ScriptType type : ScriptType.values()) {
            if (Files.exists(type.path)) {
                try (Stream<Path> walk = Files.walk(type.path)) {
                    // Reverse order puts children before their parents, so files are deleted
                    // before the directories that hold them.
                    walk.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
                }
            }
            Files.createDirectories(type.path);
        }
    }

    private static void write(ScriptType type, String name, String code) throws IOException {
        Files.writeString(type.path.resolve(name), code);
    }

    private static void load(ScriptType type) {
        (type == ScriptType.CLIENT ? new ClientScriptManager() : new ScriptManager(type)).load();
    }

    @Test
    void scriptsOfEachTypeRunAndABrokenOneDoesNotStopTheOthers() throws IOException {
        write(ScriptType.STARTUP, "a.groovy", "log 'x'; console.info('y'); results << 'startup'");
        // Fails to compile, yet b.groovy of the same type must still run.
        write(ScriptType.SERVER, "a_bad.groovy", "this is not groovy (");
        write(ScriptType.SERVER, "b.groovy", "results << 'server'");
        write(ScriptType.CLIENT, "c.groovy", "results << 'client'");
        for (ScriptType type : ScriptType.values()) load(type);
        // Types load in ScriptType.values() order, so their results appear in that order, and the
        // broken server file adds nothing.
        assertEquals(List.of("startup", "server", "client"), ScriptTestPlugin.RESULTS);
    }

    @Test
    void theSandboxRefusesWhatTheFilterDeniesAtCompileTime() throws IOException {
        String[] refused = {
                "System.exit(0)", "Runtime.getRuntime()", "new ProcessBuilder('ls').start()", "ClassLoader.getSystemClassLoader()",
                "ThreadGroup.activeCount()",
                "new java.util.Random()", "import java.net.Socket\nnew Socket()", "import static java.net.InetAddress.getByName\n1",
                "'a'.secretMethod()", "def x = java.util.Random", "class Bad extends java.util.Random {}"
        };
        // Each refused snippet is its own file, followed by results << i, so any index appearing
        // would mean that script compiled and ran.
        for (int i = 0; i < refused.length; i++) write(ScriptType.SERVER, "refused" + i + ".groovy", refused[i] + "\nresults << " + i);
        // The allowed java.net class shows the refusals are not blanket: URI "a:b" has the scheme
        // "a".
        write(ScriptType.SERVER, "zz_allowed.groovy", "results << new java.net.URI('a:b').scheme");
        load(ScriptType.SERVER);
        assertEquals(List.of("a"), ScriptTestPlugin.RESULTS);
    }

    @Test
    void asCastsUseTheRegisteredWrapperAndTheManagerKnowsItsBindings() throws IOException {
        write(ScriptType.STARTUP, "a.groovy", "results << ('hi' as WrappedType).text()");
        var manager = new ScriptManager(ScriptType.STARTUP);
        manager.load();
        assertEquals(List.of("wrapped:hi"), ScriptTestPlugin.RESULTS);
        assertTrue(manager.getTypingBindings().stream().anyMatch(binding -> binding.name().equals("WrappedType") && binding.classValue()));
    }

    @Test
    void recordsAndTransformsCompileUnderTheSandboxedLoader() throws IOException {
        write(ScriptType.STARTUP, "a.groovy", """
                @groovy.transform.EqualsAndHashCode class P { int x }
                @groovy.transform.AutoClone class C { int v }
                @groovy.transform.MapConstructor class M { String n }
                record R(int a) {}
                results << (new P(x: 1) == new P(x: 1)) << new C(v: 2).clone().v << new M(n: 'k').n << new R(4).a()
                """);
        load(ScriptType.STARTUP);
        assertEquals(List.of(true, 2, "k", 4), ScriptTestPlugin.RESULTS);
    }

    @Test
    void classFilterRules() throws NoSuchMethodException {
        var filter = new ClassFilter();
        filter.denyPackage("a.b");
        filter.allowPackage("a.b.c");
        filter.deny("a.b.c.Denied");
        filter.allow("a.b.Allowed");
        // The expected results show the narrowest matching rule winning: a.b is denied, a.b.c is
        // allowed again, one class in each is flipped back, and other packages stay allowed.
        assertEquals(false, filter.isAllowed("a.b.X"));
        assertEquals(true, filter.isAllowed("a.b.c.X"));
        assertEquals(false, filter.isAllowed("a.b.c.Denied"));
        assertEquals(true, filter.isAllowed("a.b.Allowed"));
        assertEquals(true, filter.isAllowed("other.X"));

        filter.denyMethodNames(name -> name.equals("danger"));
        filter.denyMemberNames((type, name) -> type == String.class && name.equals("trim"));
        assertEquals(false, filter.isGlobalMethodNameAllowed("danger"));
        assertEquals(false, filter.isMemberNameAllowed(String.class, "trim"));
        // Member names can be denied for one type only; the same name on Object stays allowed.
        assertEquals(true, filter.isMemberNameAllowed(Object.class, "trim"));
        filter.denyMethods(String.class, "indexOf");
        filter.allowMethod(String.class, "indexOf", String.class);
        // After all indexOf methods are denied, only the indexOf(String) signature is allowed
        // again; indexOf(int) stays denied.
        assertEquals(true, filter.isMethodAllowed(String.class, String.class.getMethod("indexOf", String.class)));
        assertEquals(false, filter.isMethodAllowed(String.class, String.class.getMethod("indexOf", int.class)));
        // After freeze, any new rule must throw IllegalStateException with "closed" in its
        // message.
        filter.freeze();
        try {
            filter.deny("x.Y");
            throw new AssertionError("frozen filter took a rule");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("closed"));
        }
    }
}
