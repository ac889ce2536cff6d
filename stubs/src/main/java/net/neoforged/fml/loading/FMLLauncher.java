// Stand-in for FML's launch: boots Mixin, then loads and runs the game and mods through the transforming class loader.
package net.neoforged.fml.loading;

import java.io.File;
import java.lang.module.ModuleDescriptor;
import java.lang.module.ModuleFinder;
import java.lang.module.ModuleReader;
import java.lang.module.ModuleReference;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

public final class FMLLauncher {
    /** The mod id in a mod folder's META-INF/neoforge.mods.toml. */
    public static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private FMLLauncher() {
    }

    /** Usage: {@code FMLLauncher [gameDir]}; then reads commands from standard input until {@code stop}. */
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        System.setProperty("kubegroovy.gamedir", gameDir.toString());
        ClassLoader loader = boot();
        Class<?> modLoader = Class.forName("net.neoforged.fml.ModLoader", true, loader);
        Method run = modLoader.getMethod("run", Path.class);
        int code = (int) run.invoke(null, gameDir);
        System.exit(code);
    }

    /** Boots Mixin with the mods' configs and returns the transforming class loader, set as the context loader. */
    public static synchronized ClassLoader boot() throws Exception {
        if (MixinServiceFML.loader != null) return MixinServiceFML.loader;
        System.setProperty("mixin.service", MixinServiceFML.class.getName());
        List<URL> urls = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            if (!entry.isEmpty()) urls.add(Path.of(entry).toUri().toURL());
        }
        var loader = new TransformingClassLoader(urls.toArray(URL[]::new), FMLLauncher.class.getClassLoader());
        MixinServiceFML.loader = loader;
        defineModModules(loader, urls);
        Thread.currentThread().setContextClassLoader(loader);

        MixinBootstrap.init();
        // The side is fixed to client here, where FML sets it from the dist it runs on.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Only this one config is added, whereas NeoForge adds the mixin configs each mod lists in
        // its neoforge.mods.toml.
        Mixins.addConfiguration("kubegroovy.mixins.json");
        var service = (MixinServiceFML) MixinService.getService();
        loader.setTransformer(service.transformerFactory().createTransformer());
        MixinExtrasBootstrap.init();
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        return loader;
    }

    /** As in FML, each mod folder on the class path (one with META-INF/neoforge.mods.toml) is a named module of the
     *  transforming loader, named by its mod id; its classes join that module as they are defined. */
    private static void defineModModules(TransformingClassLoader loader, List<URL> urls) throws Exception {
        Map<String, ModuleReference> mods = new HashMap<>();
        for (URL url : urls) {
            Path root = Path.of(url.toURI());
            Path toml = root.resolve("META-INF/neoforge.mods.toml");
            if (!Files.isRegularFile(toml)) continue;
            Matcher modId = MOD_ID.matcher(Files.readString(toml));
            if (!modId.find()) continue;
            Set<String> packages;
            try (Stream<Path> files = Files.walk(root)) {
                packages = files.filter(file -> file.toString().endsWith(".class") && !file.getParent().equals(root))
                        .map(file -> root.relativize(file.getParent()).toString().replace(File.separatorChar, '.'))
                        .collect(Collectors.toSet());
            }
            var descriptor = ModuleDescriptor.newAutomaticModule(modId.group(1)).packages(packages).build();
            mods.put(descriptor.name(), new ModuleReference(descriptor, root.toUri()) {
                @Override
                public ModuleReader open() {
                    throw new UnsupportedOperationException("classes come from the transforming loader");
                }
            });
        }
        var finder = new ModuleFinder() {
            @Override
            public Optional<ModuleReference> find(String name) {
                return Optional.ofNullable(mods.get(name));
            }

            @Override
            public Set<ModuleReference> findAll() {
                return Set.copyOf(mods.values());
            }
        };
        var configuration = ModuleLayer.boot().configuration().resolve(finder, ModuleFinder.of(), mods.keySet());
        ModuleLayer.defineModules(configuration, List.of(ModuleLayer.boot()), name -> loader);
    }
}
