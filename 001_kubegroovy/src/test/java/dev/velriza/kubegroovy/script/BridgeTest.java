/*
 * Tests the bridge between Groovy scripts and Java. It covers converting script values to Java
 * types, passing the current context to methods of a class loaded as a mod, name remapping and
 * hiding annotations, type wrapper rules, and error reporting for type suggestions. The meta-class
 * handle is installed once before all tests. Wherever a script call needs a current context, the
 * evaluation runs inside a ScopedValue binding of Context.CURRENT.
 */
package dev.velriza.kubegroovy.script;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.velriza.kubegroovy.ContextTaking;
import dev.velriza.kubegroovy.plugin.TypeSuggestionRegistry;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.bridge.TypeWrapperValidator;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;
import dev.velriza.kubegroovy.script.groovy.KubeGroovyMetaClassCreationHandle;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import groovy.lang.Binding;
import groovy.lang.GroovyShell;
import groovy.lang.MissingMethodException;

import java.io.IOException;
import java.lang.annotation.RetentionPolicy;
import java.lang.module.ModuleFinder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import net.neoforged.fml.loading.FMLLoader;

import org.codehaus.groovy.runtime.typehandling.GroovyCastException;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BridgeTest {
    /**
     * One startup manager shared by all tests; its context drives the conversions and the scoped
     * evaluations.
     */
    private static final ScriptManager MANAGER = new ScriptManager(ScriptType.STARTUP);

    @BeforeAll
    static void install() {
        KubeGroovyMetaClassCreationHandle.install();
    }

    /**
     * Members starting with "kgy$" are expected to reach scripts without the prefix, so kgy$getFoo
     * is read as the property foo.
     */
    @RemapPrefixForGY("kgy$")
    public interface Prefixed {
        String kgy$getFoo();

        @RemapForGY("named")
        default String kgy$internalName() {
            return "named";
        }

        /**
         * Hidden from scripts, so reading target.secret is expected to fail.
         */
        @HideFromGY
        default String kgy$secret() {
            return "secret";
        }
    }

    public static class PrefixedImpl implements Prefixed {
        @Override
        public String kgy$getFoo() {
            return "foo";
        }
    }

    /**
     * A fresh shell per call, so no script variables carry over between evaluations.
     */
    private static Object eval(String code, Object target) {
        var binding = new Binding();
        binding.setVariable("target", target);
        return new GroovyShell(binding).evaluate(code);
    }

    @Test
    void scriptValuesConvertToJavaTypes() {
        var cx = MANAGER.context;
        assertArrayEquals(new String[] {"a", "b"}, (String[]) cx.gyToJava(List.of("a", "b"), TypeInfo.of(String[].class)));
        // For a Set of Wrapped, each list element goes through the registered wrapper, turning "x"
        // into Wrapped("wrapped:x").
        var wrapped = cx.gyToJava(List.of("x"), TypeInfo.of(Set.class).withParams(TypeInfo.of(ScriptTestPlugin.Wrapped.class)));
        assertEquals(Set.of(new ScriptTestPlugin.Wrapped("wrapped:x")), wrapped);
        assertEquals(RetentionPolicy.RUNTIME, cx.gyToJava("runtime", TypeInfo.of(RetentionPolicy.class)));

        var closure = new GroovyShell().evaluate("{ -> dev.velriza.kubegroovy.script.bridge.Context.getCurrent() }");
        var supplier = (Supplier<?>) cx.gyToJava(closure, TypeInfo.of(Supplier.class));
        // The Supplier is called outside any scope yet still returns cx, so the converted closure
        // carries the converting context into the call.
        assertSame(cx, supplier.get());

        // A string has no route to Thread, so the conversion fails with a cast error naming both
        // types.
        var error = assertThrows(GroovyCastException.class, () -> cx.gyToJava("text", TypeInfo.of(Thread.class)));
        assertTrue(error.getMessage().contains("java.lang.String") && error.getMessage().contains("java.lang.Thread"), error.getMessage());
    }

    /** Loads the class from a jar as the named module "testmod", a loaded mod file, as FML loads a mod's classes. */
    private static Class<?> inModFile(Class<?> type, Path dir) throws IOException, ClassNotFoundException {
        String entry = type.getName().replace('.', '/') + ".class";
        Path jar = dir.resolve("testmod.jar");
        try (var out = new JarOutputStream(Files.newOutputStream(jar)); var in = type.getClassLoader().getResourceAsStream(entry)) {
            out.putNextEntry(new JarEntry(entry));
            in.transferTo(out);
        }
        // Resolves only the "testmod" module from the jar, on top of the boot layer.
        var configuration = ModuleLayer.boot().configuration().resolve(ModuleFinder.of(jar), ModuleFinder.of(), Set.of("testmod"));
        // The module's loader has the original class loader as its parent, so shared types such as
        // Context stay the same classes on both sides.
        var layer = ModuleLayer.boot().defineModulesWithOneLoader(configuration, type.getClassLoader());
        FMLLoader.getCurrent().getLoadingModList().addModFile("testmod");
        return layer.findLoader("testmod").loadClass(type.getName());
    }

    @Test
    void contextTakingMethodsGetTheCurrentContext(@TempDir Path dir) throws Exception {
        // The instance comes from the mod module, not from the test classpath.
        Object target = inModFile(ContextTaking.class, dir).getConstructor().newInstance();
        ScopedValue.where(Context.CURRENT, MANAGER.context).run(() -> {
            // The "startup" prefix shows the context was supplied by the bridge, so the script
            // passes only the list.
            assertEquals("startup:a+b", eval("target.join(['a', 'b'])", target));
            assertEquals(List.of("text x", "number 5"), eval("[target.describe('x'), target.describe(5)]", target));
        });
        // Outside the scope no context is current, and the call is expected to fail as a missing
        // method.
        assertThrows(MissingMethodException.class, () -> eval("target.join(['a'])", target));
    }

    @Test
    void remappedNamesAreReachableAndHiddenMembersAreNot() {
        var target = new PrefixedImpl();
        ScopedValue.where(Context.CURRENT, MANAGER.context).run(() -> {
            // The method forms (getFoo(), named()) go through the Groovy mixins' alias methods: see LauncherTest.
            assertEquals("foo", eval("target.foo", target));
            assertThrows(groovy.lang.MissingPropertyException.class, () -> eval("target.secret", target));
        });
    }

    @Test
    void typeWrapperRules() {
        var wrappers = new TypeWrappers();
        TypeWrapperValidator refuse = (from, type) -> false;
        // The validator refuses every value, so coercion is expected to fail with a Groovy cast
        // error.
        wrappers.register(ScriptTestPlugin.Wrapped.class, refuse, (from, type) -> new ScriptTestPlugin.Wrapped("x"), false);
        // The double cast compiles although the result is a String; the ClassCastException is
        // expected to escape coerce as it is.
        wrappers.register(Thread.class, (from, type) -> (Thread) (Object) "not a thread", false);
        var cx = new Context(MANAGER);
        ScopedValue.where(Context.CURRENT, cx).run(() -> {
            assertThrows(GroovyCastException.class, () -> wrappers.coerce("a", TypeInfo.of(ScriptTestPlugin.Wrapped.class)));
            assertThrows(ClassCastException.class, () -> wrappers.coerce("a", TypeInfo.of(Thread.class)));
        });
        // A List whose element type has a wrapper counts as a wrapped container; a List of String
        // does not.
        assertTrue(wrappers.hasWrappedContainer(TypeInfo.of(List.class).withParams(TypeInfo.of(ScriptTestPlugin.Wrapped.class))));
        assertFalse(wrappers.hasWrappedContainer(TypeInfo.of(List.class).withParams(TypeInfo.STRING)));
    }

    @Test
    void typeSuggestionRules() {
        var registry = new TypeSuggestionRegistry();
        // A modifier registered for a type onto itself is refused.
        assertThrows(IllegalArgumentException.class, () -> registry.registerModifierFor(String.class, String.class, (cx, type) -> Stream.of()));
        registry.setCurrentOwner("broken plugin");
        // The owner set just before is tied to this provider, so the failing resolve must name
        // both the owner and the type.
        registry.register(String.class, (cx, type) -> { throw new IllegalStateException("boom"); });
        var error = assertThrows(IllegalStateException.class, () -> registry.resolve(MANAGER.context));
        assertTrue(error.getMessage().contains("broken plugin") && error.getMessage().contains("java.lang.String"), error.getMessage());
    }
}
