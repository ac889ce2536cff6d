/*
 * Discovers KubeGroovy plugins from text resources on the class path and instantiates them once.
 * load reads every kubegroovy.plugins resource and keeps each non-blank line that is not a comment
 * as a class name, in first-seen order and without duplicates. It then builds each class through
 * its public no-argument constructor, and any class that fails is logged and skipped. getAll
 * triggers loading with this class's loader if load has not run yet.
 */
package dev.velriza.kubegroovy.plugin;

import dev.velriza.kubegroovy.KubeGroovy;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

public final class KubeGroovyPlugins {
    public static final String RESOURCE = "kubegroovy.plugins";
    private static List<KubeGroovyPlugin> plugins = List.of();
    private static boolean loaded;

    private KubeGroovyPlugins() {
    }

    /** Finds and creates the plugins named in every {@value #RESOURCE} resource the class loader sees; once. */
    public static synchronized void load(ClassLoader loader) {
        // A later call, even with another loader, returns without reading anything.
        if (loaded) return;
        Set<String> names = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(loader.getResources(RESOURCE))) {
                try (var reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    // Lines are trimmed first, so an indented # line still counts as a comment; a
                    // name listed in two resources is created only once.
                    reader.lines().map(String::trim).filter(line -> !line.isEmpty() && !line.startsWith("#")).forEach(names::add);
                }
            }
        } catch (IOException e) {
            // One unreadable resource aborts the whole load and leaves loaded false, so a later
            // call tries again.
            throw new IllegalStateException("Cannot read " + RESOURCE, e);
        }
        var found = new ArrayList<KubeGroovyPlugin>();
        for (String name : names) {
            try {
                found.add((KubeGroovyPlugin) Class.forName(name, true, loader).getConstructor().newInstance());
            } catch (ReflectiveOperationException | ClassCastException | LinkageError e) {
                KubeGroovy.LOGGER.error("Failed to load KubeGroovy plugin {}", name, e);
            }
        }
        plugins = List.copyOf(found);
        loaded = true;
        KubeGroovy.LOGGER.info("Loaded {} KubeGroovy plugin(s)", plugins.size());
    }

    public static List<KubeGroovyPlugin> getAll() {
        if (!loaded) load(KubeGroovyPlugins.class.getClassLoader());
        return plugins;
    }

    public static <T> void forEachPlugin(T value, BiConsumer<KubeGroovyPlugin, T> action) {
        for (KubeGroovyPlugin plugin : getAll()) {
            action.accept(plugin, value);
        }
    }
}
