// Stand-in for FML's launch: boots Mixin, then loads and runs the game and mods through the transforming class loader.
package net.neoforged.fml.loading;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.MixinService;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

public final class FMLLauncher {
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
        Thread.currentThread().setContextClassLoader(loader);

        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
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
}
