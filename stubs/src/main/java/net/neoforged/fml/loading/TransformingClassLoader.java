// Stand-in for FML's transforming class loader: loads the game and mods child-first, passing each class through Mixin.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class TransformingClassLoader extends URLClassLoader {
    /** Shared with the launcher: the JDK, Mixin, ASM, MixinExtras, logging and the launcher itself. */
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.llamalad7.", "org.slf4j.", "org.apache.logging.", "com.google.", "org.junit.", "org.opentest4j.",
            FMLLauncher.class.getName(), MixinServiceFML.class.getName(), GlobalPropertyServiceFML.class.getName(), TransformingClassLoader.class.getName());

    static {
        registerAsParallelCapable();
    }

    private IMixinTransformer transformer;

    public TransformingClassLoader(URL[] urls, ClassLoader parent) {
        super("fml-transforming", urls, parent);
    }

    void setTransformer(IMixinTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> type = findLoadedClass(name);
            if (type == null) {
                byte[] bytes = readClass(name);
                if (bytes != null && transformer != null) bytes = transformer.transformClassBytes(name, name, bytes);
                // Classes that Mixin makes (a mixin's nested classes, renamed into their target) are generated on demand.
                if (bytes == null && transformer != null) bytes = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                if (bytes == null) return super.loadClass(name, resolve);
                type = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(type);
            return type;
        }
    }

    /** The class's bytes from this loader's own class path, or null. */
    byte[] readClass(String name) {
        URL url = findResource(name.replace('.', '/') + ".class");
        if (url == null) return null;
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        // Own resources come first and duplicates are dropped, whereas the inherited
        // ClassLoader.getResources would list the parent's resources first.
        Set<URL> urls = new LinkedHashSet<>(Collections.list(findResources(name)));
        urls.addAll(Collections.list(getParent().getResources(name)));
        return Collections.enumeration(urls);
    }

    @Override
    public URL getResource(String name) {
        URL own = findResource(name);
        return own != null ? own : super.getResource(name);
    }
}
