/*
 * Loads and runs the Groovy files of one script type. The constructor gathers the plugins' type
 * wrappers and the shared bindings. load walks the type's folder and passes each file to run,
 * which compiles it with a fresh sandboxed class loader and runs it on a copy of the bindings.
 * Every compile and run happens with KubeGroovyContext.CURRENT bound to this manager's context.
 * The class filter is static, built once from all plugins and shared by every manager.
 */
package dev.velriza.kubegroovy.script;

import dev.velriza.kubegroovy.KubeGroovy;
import dev.velriza.kubegroovy.plugin.ClassFilter;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.script.bridge.Context;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;
import dev.velriza.kubegroovy.script.groovy.KubeGroovyClassLoader;
import dev.velriza.kubegroovy.script.groovy.KubeGroovyScript;
import dev.velriza.kubegroovy.typing.TypingBinding;

import groovy.lang.Binding;
import groovy.lang.GroovyCodeSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Stream;

import org.codehaus.groovy.control.CompilationFailedException;
import org.jspecify.annotations.Nullable;

/** Finds the scripts of one type, compiles each in the sandbox and runs it with the manager's bindings. */
public class ScriptManager {
    /**
     * Shared by all managers; volatile so a filter published by one thread is seen whole by the
     * others.
     */
    private static volatile @Nullable ClassFilter classFilter;

    public final ScriptType scriptType;
    public final Context context;
    private final TypeWrappers typeWrappers = new TypeWrappers();
    /**
     * Insertion-ordered and filled only in the constructor; each script gets its own copy.
     */
    private final Map<String, Object> bindings = new LinkedHashMap<>();

    public ScriptManager(ScriptType scriptType) {
        this.scriptType = scriptType;
        this.context = new Context(this);
        // Wrappers come from plugins before any script is compiled, because run hands them to the
        // class loader config.
        KubeGroovyPlugins.forEachPlugin(typeWrappers, KubeGroovyPlugin::registerTypeWrappers);
        // The console is put first, so a plugin that puts the same key replaces it.
        bindings.put("console", new ConsoleGY(scriptType));
        for (KubeGroovyPlugin plugin : KubeGroovyPlugins.getAll()) {
            plugin.registerBindings(this, bindings);
        }
    }

    /** The class filter, with every plugin's rules; frozen once made. */
    public static ClassFilter getClassFilter() {
        // Reads the volatile field once, so after the first build no lock is taken.
        var filter = classFilter;
        if (filter != null) return filter;
        synchronized (ScriptManager.class) {
            // Checked again under the lock so two racing first calls build the filter only once.
            if (classFilter == null) {
                var created = new ClassFilter();
                KubeGroovyPlugins.forEachPlugin(created, KubeGroovyPlugin::registerClassFilter);
                // Frozen before it is published, so no reader sees a filter still taking plugin
                // rules.
                created.freeze();
                classFilter = created;
            }
            return classFilter;
        }
    }

    /**
     * Unlike getClassFilter, never builds the filter or calls plugins; returns null before the
     * first build.
     */
    public static @Nullable ClassFilter getClassFilterIfInitialized() {
        return classFilter;
    }

    public boolean isClassAllowed(String name) {
        return getClassFilter().isAllowed(name);
    }

    public TypeWrappers getTypeWrappers() {
        return typeWrappers;
    }

    public List<TypingBinding> getTypingBindings() {
        // Bindings for which TypingBinding.describe returns null are dropped.
        return bindings.entrySet().stream()
                .map(entry -> TypingBinding.describe(entry.getKey(), entry.getValue(), scriptType))
                .filter(Objects::nonNull)
                .toList();
    }

    /** Runs every {@code .groovy} file under the type's folder, in path order; a failing script does not stop the others. */
    public void load() {
        List<Path> files = new ArrayList<>();
        // A missing folder gives no files, and load logs Loaded 0/0.
        if (Files.isDirectory(scriptType.path)) {
            try (Stream<Path> walk = Files.walk(scriptType.path)) {
                // The walk is recursive and keeps only regular .groovy files, sorted in Path order
                // so runs repeat in the same order.
                walk.filter(path -> path.toString().endsWith(".groovy") && Files.isRegularFile(path)).sorted().forEach(files::add);
            } catch (IOException e) {
                KubeGroovy.LOGGER.error("Cannot list {} scripts in {}", scriptType.name, scriptType.path, e);
            }
        }
        // Builds the filter before the first compile, so all plugin rules are in place when
        // parsing starts.
        getClassFilter();
        int loaded = 0;
        for (Path file : files) {
            // Backslashes become slashes, so recipes\iron.groovy on Windows is logged as
            // recipes/iron.groovy.
            String name = scriptType.path.relativize(file).toString().replace('\\', '/');
            // CURRENT is bound for the whole compile and run, so Context.getCurrent finds this
            // context inside the script.
            if (ScopedValue.where(KubeGroovyContext.CURRENT, context).call(() -> run(file, name))) loaded++;
        }
        KubeGroovy.LOGGER.info("Loaded {}/{} {} script(s)", loaded, files.size(), scriptType.name);
    }

    private boolean run(Path file, String name) {
        Class<?> scriptClass;
        try {
            // A new loader for each script, built with the same config from this manager and its
            // wrappers.
            scriptClass = new KubeGroovyClassLoader(ScriptManager.class.getClassLoader(), this, KubeGroovyClassLoader.makeConfig(this, typeWrappers)).parseClass(new GroovyCodeSource(file.toFile(), "UTF-8"));
        } catch (CompilationFailedException | SecurityException e) {
            // Compile and filter errors log only their message, with no stack trace.
            KubeGroovy.LOGGER.error("Failed to compile {} script {}: {}", scriptType.name, name, e.getMessage());
            return false;
        } catch (IOException e) {
            KubeGroovy.LOGGER.error("Cannot read {} script {}", scriptType.name, name, e);
            return false;
        }
        try {
            var script = (KubeGroovyScript) scriptClass.getConstructor().newInstance();
            // A copy for each script, so variables one script assigns do not show up in the next;
            // the bound objects themselves are shared.
            script.setBinding(new Binding(new LinkedHashMap<>(bindings)));
            script.run();
            return true;
        } catch (Throwable e) {
            // Exceptions thrown in the script's constructor arrive wrapped in
            // InvocationTargetException, so the cause is logged instead.
            var cause = e instanceof java.lang.reflect.InvocationTargetException ite && ite.getCause() != null ? ite.getCause() : e;
            KubeGroovy.LOGGER.error("Error in {} script {}: {}", scriptType.name, name, cause.toString(), cause);
            return false;
        }
    }
}
