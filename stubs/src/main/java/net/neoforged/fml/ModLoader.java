// Stand-in for FML's mod loading, run inside the transforming class loader: scans and constructs the mods, posts the
// lifecycle events, runs the game loop and reads commands from standard input.
package net.neoforged.fml;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.ElementType;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLLauncher;
import net.neoforged.fml.loading.FMLLoader;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.server.ServerLifecycleHooks;
import net.neoforged.neoforgespi.language.IModFileInfo;
import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class ModLoader {
    private static final IEventBus MOD_BUS = BusBuilder.builder().build();
    private static final List<Object> MODS = new ArrayList<>();
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static MinecraftServer server;

    private ModLoader() {
    }

    public static int run(Path gameDir) throws Exception {
        load();
        var lines = new LinkedBlockingQueue<String>();
        var reader = new Thread(() -> {
            try (var in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
            }
            lines.add("stop");
        }, "Console reader");
        reader.setDaemon(true);
        reader.start();
        var minecraft = Minecraft.getInstance();
        var source = new CommandSourceStack(System.out);
        List<String> shown = List.of();
        boolean stopping = false;
        long stopDeadline = 0;
        while (true) {
            String line = stopping ? null : lines.poll(50, TimeUnit.MILLISECONDS);
            if (line != null && line.trim().equals("stop")) {
                // Let a running job (an icon export screen) finish first, for at most a minute.
                stopping = true;
                stopDeadline = System.currentTimeMillis() + 60_000;
            } else if (line != null && !line.isBlank()) {
                String command = line.trim();
                minecraft.execute(() -> runCommand(minecraft, source, command));
            }
            minecraft.runTick();
            server.tickServer();
            List<String> text = minecraft.getScreenText();
            if (!text.equals(shown)) {
                shown = text;
                text.forEach(screenLine -> System.out.println("[screen] " + screenLine));
            }
            if (stopping) {
                if (minecraft.screen == null || System.currentTimeMillis() > stopDeadline) break;
                Thread.sleep(10);
            }
        }
        return 0;
    }

    /** A console line: a client command ({@code /...}), or {@code type <text>} / {@code click <label>} on the open screen. */
    private static void runCommand(Minecraft minecraft, CommandSourceStack source, String command) {
        try {
            if (command.startsWith("/")) {
                COMMANDS.execute(command.substring(1), source);
            } else if (command.startsWith("type ") && minecraft.screen != null) {
                minecraft.screen.children().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).findFirst()
                        .ifPresent(box -> box.setValue(command.substring(5)));
            } else if (command.startsWith("click ") && minecraft.screen != null) {
                String label = command.substring(6);
                for (Object child : minecraft.screen.children()) {
                    if (child instanceof Button button && button.getMessage().getString().equals(label)) button.onPress();
                    else if (child instanceof Checkbox box && box.getMessage().getString().equals(label)) box.onPress();
                }
            } else {
                System.out.println("Unknown command: " + command);
            }
        } catch (CommandSyntaxException e) {
            System.out.println(e.getMessage());
        }
    }

    /** Scans the mods found on the class path, constructs each {@code @Mod} class and posts the setup events. */
    public static synchronized void load() throws Exception {
        if (!MODS.isEmpty()) return;
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            String text;
            try (InputStream in = toml.openStream()) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Only the first modId in the file is read, by pattern match, whereas FML parses the
            // TOML and can load several mods declared in one file.
            var matcher = FMLLauncher.MOD_ID.matcher(text);
            if (!matcher.find()) continue;
            String modId = matcher.group(1);
            Path root = Path.of(new URI(toml.toString().replaceFirst("META-INF/neoforge\\.mods\\.toml$", "")));
            ModFileScanData data = scan(root, modId);
            ModList.get().getAllScanData().add(data);
            for (ModFileScanData.AnnotationData annotation : data.getAnnotations()) {
                if (annotation.annotationType().getClassName().equals(Mod.class.getName())) {
                    Class<?> modClass = Class.forName(annotation.clazz().getClassName(), true, loader);
                    FMLLoader.getCurrent().getLoadingModList().addModFile(modClass.getModule().getName());
                    // Every mod here gets the same shared bus and needs a public constructor
                    // taking just that bus, whereas FML gives each mod its own bus and accepts
                    // constructors taking any of the bus, the mod container and the dist.
                    MODS.add(modClass.getConstructor(IEventBus.class).newInstance(MOD_BUS));
                }
            }
        }
        post(MOD_BUS, new FMLCommonSetupEvent());
        server = new MinecraftServer();
        ServerLifecycleHooks.setCurrentServer(server);
        server.getPlayerList().placeNewPlayer(new ServerPlayer(server, server.overworld()));
        post(NeoForge.EVENT_BUS, new ServerStartingEvent(server));
        post(MOD_BUS, new FMLClientSetupEvent());
        post(MOD_BUS, new RegisterColorHandlersEvent.ItemTintSources());
        post(MOD_BUS, new RegisterColorHandlersEvent.FluidTintSources());
        post(MOD_BUS, new RegisterConditionalItemModelPropertyEvent());
        post(NeoForge.EVENT_BUS, new RegisterClientCommandsEvent(COMMANDS));
    }

    private static void post(IEventBus bus, Event event) {
        bus.post(event);
    }

    /** Reads the mod's classes: those in the package of its {@code @Mod} class and below. */
    private static ModFileScanData scan(Path root, String modId) throws IOException {
        Set<ModFileScanData.AnnotationData> annotations = new HashSet<>();
        Set<ModFileScanData.ClassData> classes = new HashSet<>();
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(path -> path.toString().endsWith(".class")).toList();
        }
        Map<String, byte[]> bytes = new HashMap<>();
        String modPackage = null;
        for (Path file : files) {
            byte[] content = Files.readAllBytes(file);
            String name = root.relativize(file).toString().replace('\\', '/').replace(".class", "");
            bytes.put(name, content);
            if (new String(content, StandardCharsets.ISO_8859_1).contains(Type.getDescriptor(Mod.class))
                    && readAnnotations(content, new HashSet<>()).stream().anyMatch(a -> a.annotationType().getClassName().equals(Mod.class.getName()))) {
                modPackage = name.substring(0, name.lastIndexOf('/') + 1);
            }
        }
        for (var entry : bytes.entrySet()) {
            // Classes outside the package of the @Mod class are skipped, and with no @Mod class
            // nothing is kept, whereas FML scans every class in the mod file.
            if (modPackage == null || !entry.getKey().startsWith(modPackage)) continue;
            readAnnotations(entry.getValue(), classes).forEach(annotations::add);
        }
        var data = new ModFileScanData(annotations, classes);
        IModInfo mod = () -> modId;
        IModFileInfo file = () -> List.of(mod);
        data.getIModInfoData().add(file);
        return data;
    }

    private static List<ModFileScanData.AnnotationData> readAnnotations(byte[] content, Set<ModFileScanData.ClassData> classes) {
        List<ModFileScanData.AnnotationData> found = new ArrayList<>();
        new ClassReader(content).accept(new ClassVisitor(Opcodes.ASM9) {
            private Type type;

            @Override
            public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                type = Type.getObjectType(name);
                Set<Type> ifaces = new HashSet<>();
                for (String iface : interfaces) ifaces.add(Type.getObjectType(iface));
                classes.add(new ModFileScanData.ClassData(type, superName == null ? null : Type.getObjectType(superName), ifaces));
            }

            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                return collect(descriptor, ElementType.TYPE, type.getClassName());
            }

            @Override
            public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
                return new FieldVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return collect(annotation, ElementType.FIELD, name);
                    }
                };
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                return new MethodVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                        return collect(annotation, ElementType.METHOD, name + descriptor);
                    }
                };
            }

            private AnnotationVisitor collect(String descriptor, ElementType target, String member) {
                Map<String, Object> values = new HashMap<>();
                found.add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, type, member, values));
                return new Values(values);
            }
        }, ClassReader.SKIP_CODE);
        return found;
    }

    /** Annotation values: constants as read, arrays as lists. */
    private static final class Values extends AnnotationVisitor {
        private final Map<String, Object> values;

        Values(Map<String, Object> values) {
            super(Opcodes.ASM9);
            this.values = values;
        }

        @Override
        public void visit(String name, Object value) {
            values.put(name, value);
        }

        @Override
        public AnnotationVisitor visitArray(String name) {
            List<Object> list = new ArrayList<>();
            values.put(name, list);
            return new AnnotationVisitor(Opcodes.ASM9) {
                @Override
                public void visit(String ignored, Object value) {
                    list.add(value);
                }
            };
        }
    }
}
