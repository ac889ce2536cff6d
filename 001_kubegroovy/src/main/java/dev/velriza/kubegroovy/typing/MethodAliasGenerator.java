/*
 * Builds, for each loaded mod, a picture of its plain classes and of its mixins grouped by the
 * class they target. It then turns public methods into alias entries that scripts can use.
 * `discoverLoadedMods` reads the mod list's scan data, loads classes without initializing them,
 * and merges mixins and their interfaces into one `ReceiverBridge` per target.
 * `methodAliasSignatures` walks that data in mod-id order and lists plain-class methods under
 * their own type and injected methods under the receiver's type. A shared seen-set means each
 * receiver, method and alias combination is recorded once. Every collection is kept sorted or
 * insertion-ordered so output is stable between runs.
 */
package dev.velriza.kubegroovy.typing;

import dev.velriza.kubegroovy.KubeGroovy;
import dev.velriza.kubegroovy.script.annotations.HideFromGY;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;
import dev.velriza.kubegroovy.script.type.TypeConsolidator;
import dev.velriza.kubegroovy.script.type.TypeInfo;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.ElementType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.lang.reflect.TypeVariable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

import net.neoforged.fml.ModList;
import net.neoforged.neoforgespi.language.IModInfo;
import net.neoforged.neoforgespi.language.ModFileScanData;

import org.jspecify.annotations.Nullable;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;

/**
 * Discovers method aliases contributed by the classes and mixins of loaded mods.
 */
public final class MethodAliasGenerator {
    /**
     * Matched as a string against scan data, so the annotation is recognised without loading the
     * annotated class.
     */
    private static final String MIXIN_ANNOTATION = Mixin.class.getName();
    /**
     * Sorting by binary name makes every class list deterministic regardless of discovery order.
     */
    private static final Comparator<Class<?>> CLASS_ORDER = Comparator.comparing(Class::getName);

    private MethodAliasGenerator() {
    }

    /**
     * A target class with the interfaces and mixin classes applied to it; the compact constructor
     * turns null into an empty list and deduplicates and name-sorts both lists.
     */
    public record ReceiverBridge(Class<?> receiverType, List<Class<?>> interfaces, List<Class<?>> mixins) {
        public ReceiverBridge {
            interfaces = interfaces == null
                ? List.of()
                : interfaces.stream().distinct().sorted(CLASS_ORDER).toList();
            mixins = mixins == null
                ? List.of()
                : mixins.stream().distinct().sorted(CLASS_ORDER).toList();
        }
    }

    /**
     * Null lists become empty and classes are deduplicated and sorted, but bridges are only sorted
     * by receiver name, not deduplicated.
     */
    public record ModData(String modId, List<Class<?>> classes, List<ReceiverBridge> receiverBridges) {
        public ModData {
            classes = classes == null
                ? List.of()
                : classes.stream().distinct().sorted(CLASS_ORDER).toList();
            receiverBridges = receiverBridges == null
                ? List.of()
                : receiverBridges.stream()
                    .sorted(Comparator.comparing(bridge -> bridge.receiverType().getName()))
                    .toList();
        }
    }

    /**
     * `type` is the receiver's display name, `from` the Java method name and `to` the name exposed
     * to scripts.
     */
    public record MethodAlias(String type, String from, String to) {
    }

    /**
     * Per-mod accumulator; the tree-backed sets and map it is built with keep names in sorted
     * order.
     */
    private record ScannedMod(
        Set<String> classNames,
        Set<String> mixinClassNames,
        Map<String, Set<String>> mixinTargets
    ) {
    }

    /**
     * Collects the classes and mixins owned by each currently loaded mod.
     */
    public static List<ModData> discoverLoadedMods() {
        return discoverLoadedMods(MethodAliasGenerator.class.getClassLoader());
    }

    /**
     * Collects the classes and mixins owned by each currently loaded mod.
     */
    public static List<ModData> discoverLoadedMods(ClassLoader loader) {
        // Requires the mod list to be available, so this can only run once mods are loaded.
        var modList = ModList.get();
        TreeSet<String> loadedIds = new TreeSet<>();
        for (IModInfo mod : modList.getMods()) loadedIds.add(mod.getModId());

        var scans = new TreeMap<String, ScannedMod>();
        for (String id : loadedIds) {
            // Pre-creating an entry for every loaded id guarantees the lookup inside the scan loop
            // never returns null, since ids there are filtered to the same set.
            scans.put(id, new ScannedMod(new TreeSet<>(), new TreeSet<>(), new TreeMap<>()));
        }

        for (ModFileScanData scanData : modList.getAllScanData()) {
            // One mod file can declare several mods; each loaded id in it receives the file's
            // entire class and mixin lists.
            List<String> ids = scanData.getIModInfoData().stream()
                .flatMap(info -> info.getMods().stream())
                .map(IModInfo::getModId)
                .filter(loadedIds::contains)
                .distinct()
                .sorted()
                .toList();
            if (ids.isEmpty()) continue;

            List<String> classes = scanData.getClasses().stream()
                .map(data -> data.clazz().getClassName())
                .toList();
            var mixins = scanMixinTargets(scanData);

            for (String id : ids) {
                var scan = scans.get(id);
                scan.classNames().addAll(classes);
                scan.mixinClassNames().addAll(mixins.classNames());
                mixins.targets().forEach((mixinName, targets) ->
                    scan.mixinTargets().put(mixinName, targets));
            }
        }

        var result = new ArrayList<ModData>(scans.size());
        for (var entry : scans.entrySet()) {
            String modId = entry.getKey();
            var scan = entry.getValue();
            Set<String> mixinNames = scan.mixinClassNames();
            // Mixins are removed from the plain class list so their methods appear only through
            // the receiver bridges.
            List<String> regularClassNames = scan.classNames().stream()
                .filter(name -> !mixinNames.contains(name))
                .toList();
            List<Class<?>> classes = loadClasses(regularClassNames, loader);

            var receiverBridges = new TreeMap<String, BridgeBuilder>();
            for (var mixinEntry : scan.mixinTargets().entrySet()) {
                // If the mixin class cannot be loaded it is null, but its direct interfaces are
                // still read from bytecode, so the target still gains them.
                Class<?> mixin = loadClass(mixinEntry.getKey(), loader);
                Set<String> mixinInterfaces = interfaceNamesOf(mixinEntry.getKey(), loader);
                if (mixin != null) {
                    for (Class<?> iface : interfacesOf(mixin)) mixinInterfaces.add(iface.getName());
                }
                for (String targetName : mixinEntry.getValue()) {
                    Class<?> target = loadClass(targetName, loader);
                    if (target == null) continue;
                    // Keyed by target name so several mixins on one class merge into a single
                    // bridge.
                    var bridge = receiverBridges.computeIfAbsent(target.getName(), ignored -> new BridgeBuilder(target));
                    for (String ifaceName : mixinInterfaces) {
                        Class<?> iface = loadClass(ifaceName, loader);
                        // Interface names that fail to load or turn out to be classes are dropped.
                        if (iface != null && iface.isInterface()) bridge.interfaces.add(iface);
                    }
                    if (mixin != null) bridge.mixins.add(mixin);
                }
            }
            List<ReceiverBridge> bridges = receiverBridges.values().stream()
                .map(BridgeBuilder::build)
                .toList();
            result.add(new ModData(modId, classes, bridges));
        }
        return List.copyOf(result);
    }

    /**
     * Mutable accumulator for one receiver; insertion-ordered sets drop duplicates and
     * `ReceiverBridge` sorts them on build.
     */
    private static final class BridgeBuilder {
        private final Class<?> receiver;
        private final Set<Class<?>> interfaces = new LinkedHashSet<>();
        private final Set<Class<?>> mixins = new LinkedHashSet<>();

        private BridgeBuilder(Class<?> receiver) {
            this.receiver = receiver;
        }

        private ReceiverBridge build() {
            return new ReceiverBridge(receiver, List.copyOf(interfaces), List.copyOf(mixins));
        }
    }

    /**
     * Loads the named classes in alphabetical order, skipping those that cannot be loaded.
     */
    public static List<Class<?>> loadClasses(Collection<String> classNames, ClassLoader loader) {
        var result = new ArrayList<Class<?>>();
        // Names are deduplicated and sorted, so the result is alphabetical with no repeats.
        for (String name : classNames.stream().distinct().sorted().toList()) {
            Class<?> type = loadClass(name, loader);
            if (type != null) result.add(type);
        }
        return List.copyOf(result);
    }

    /**
     * Passing `false` avoids running static initializers; any `Throwable`, including linkage
     * errors, is logged at debug and turned into null.
     */
    private static Class<?> loadClass(String name, ClassLoader loader) {
        try {
            return Class.forName(name, false, loader);
        } catch (Throwable error) {
            KubeGroovy.LOGGER.debug("Skipping unavailable class while collecting method aliases: {}", name, error);
            return null;
        }
    }

    /**
     * Reads the class file as a resource with ASM instead of defining the class, returning only
     * direct interfaces converted from internal slash form to dotted names. A missing resource or
     * a read failure yields an empty but mutable set.
     */
    private static Set<String> interfaceNamesOf(String className, ClassLoader loader) {
        var interfaces = new TreeSet<String>();
        String resourceName = className.replace('.', '/') + ".class";
        try (InputStream input = loader.getResourceAsStream(resourceName)) {
            if (input != null) {
                var reader = new ClassReader(input);
                for (String iface : reader.getInterfaces()) interfaces.add(iface.replace('/', '.'));
            }
        } catch (IOException | RuntimeException error) {
            KubeGroovy.LOGGER.debug("Unable to read mixin interfaces while collecting method aliases: {}", className, error);
        }
        return interfaces;
    }

    private record ScannedMixins(Set<String> classNames, Map<String, Set<String>> targets) {
    }

    private static ScannedMixins scanMixinTargets(ModFileScanData scanData) {
        TreeSet<String> classNames = new TreeSet<>();
        TreeMap<String, Set<String>> result = new TreeMap<>();
        for (var annotation : scanData.getAnnotations()) {
            if (annotation.targetType() != ElementType.TYPE ||
                !MIXIN_ANNOTATION.equals(annotation.annotationType().getClassName())) {
                continue;
            }
            String mixinName = annotation.clazz().getClassName();
            classNames.add(mixinName);
            var targets = new TreeSet<String>();
            collectClassNames(annotation.annotationData().get("value"), targets);
            collectClassNames(annotation.annotationData().get("targets"), targets);
            if (!targets.isEmpty()) result.put(mixinName, targets);
        }
        return new ScannedMixins(classNames, result);
    }

    /**
     * Flattens annotation values recursively into dotted class names: ASM object types give their
     * class name, while array and primitive types are dropped. Strings lose an `L...;` wrapper, so
     * "Lnet/a/B;" becomes "net.a.B", and blank strings are skipped.
     */
    private static void collectClassNames(Object value, Collection<String> out) {
        if (value == null) return;
        if (value instanceof Type type) {
            if (type.getSort() == Type.OBJECT) out.add(type.getClassName());
            return;
        }
        if (value instanceof String name) {
            String normalized = name.replace('/', '.');
            if (normalized.startsWith("L") && normalized.endsWith(";")) {
                normalized = normalized.substring(1, normalized.length() - 1);
            }
            if (!normalized.isBlank()) out.add(normalized);
            return;
        }
        if (value instanceof Iterable<?> iterable) {
            for (Object item : iterable) collectClassNames(item, out);
            return;
        }
        if (value instanceof Object[] array) {
            for (Object item : array) collectClassNames(item, out);
        }
    }

    /**
     * Breadth-first walk over the type, its superclasses up to but excluding `Object`, and all
     * superinterfaces. Only interfaces are collected, and `add` returning false stops shared
     * superinterfaces from being queued twice.
     */
    private static Set<Class<?>> interfacesOf(Class<?> type) {
        var result = new LinkedHashSet<Class<?>>();
        var queue = new ArrayDeque<Class<?>>();
        queue.add(type);
        while (!queue.isEmpty()) {
            Class<?> current = queue.removeFirst();
            for (Class<?> iface : current.getInterfaces()) {
                if (result.add(iface)) queue.addLast(iface);
            }
            if (current.getSuperclass() != null && current.getSuperclass() != Object.class) {
                queue.addLast(current.getSuperclass());
            }
        }
        return result;
    }

    /**
     * Produces sorted alias entries for the public methods available to scripts.
     */
    public static List<MethodAlias> methodAliases(Collection<ModData> mods) {
        // Sorting by type, then Java name, then alias gives a stable listing independent of
        // discovery order.
        return methodAliasSignatures(mods).keySet().stream()
            .sorted(Comparator.comparing(MethodAlias::type)
                .thenComparing(MethodAlias::from)
                .thenComparing(MethodAlias::to))
            .toList();
    }

    /**
     * Maps each alias entry to the Java declarations of the methods it refers to.
     */
    public static Map<MethodAlias, List<String>> methodAliasSignatures(Collection<ModData> mods) {
        // `seen` is shared across all mods, so a method already recorded for a receiver and alias
        // by an earlier mod is not added again by a later one.
        TreeSet<String> seen = new TreeSet<>();
        Map<MethodAlias, List<String>> out = new LinkedHashMap<>();

        for (ModData mod : mods.stream().sorted(Comparator.comparing(ModData::modId)).toList()) {
            // These interfaces are skipped as standalone types below because their methods are
            // listed on the receivers they are injected into.
            Set<Class<?>> injectedInterfaces = mod.receiverBridges().stream()
                .flatMap(bridge -> bridge.interfaces().stream())
                .collect(Collectors.toSet());

            for (Class<?> type : mod.classes()) {
                if (type.isAnnotation()) continue;
                if (type.isInterface() && injectedInterfaces.contains(type)) continue;
                if (isMixinType(type, mod.receiverBridges()) || isHidden(type)) continue;
                // `getMethods` includes inherited public methods, and every one is listed under
                // the class's own name rather than its declaring class.
                for (Method method : methods(type, false)) addMethodAlias(seen, out, pluginTypeName(type), method);
            }

            for (ReceiverBridge bridge : mod.receiverBridges()) {
                Class<?> receiver = bridge.receiverType();
                if (isHidden(receiver)) continue;
                String receiverName = pluginTypeName(receiver);

                // Keeps only the most specific interfaces: if B extends A and both are present,
                // only B is walked, since B's public methods already include A's.
                for (Class<?> iface : bridge.interfaces().stream()
                    .filter(parent -> bridge.interfaces().stream()
                        .noneMatch(child -> parent != child && parent.isAssignableFrom(child)))
                    .toList()) {
                    if (isHidden(iface)) continue;
                    for (Method method : methods(iface, false)) {
                        // Static interface methods are skipped because they are not called on the
                        // receiver.
                        if (Modifier.isStatic(method.getModifiers())) continue;
                        addMethodAlias(seen, out, receiverName, method, iface);
                    }
                }

                for (Class<?> mixin : bridge.mixins()) {
                    if (isHidden(mixin)) continue;
                    // Declared methods include non-public ones; `addMethodAlias` filters those
                    // out.
                    for (Method method : methods(mixin, true)) {
                        addMethodAlias(seen, out, receiverName, method, mixin);
                    }
                }
            }
        }

        // Lists are frozen only after all mods are processed because they grow during the loop.
        out.replaceAll((alias, signatures) -> List.copyOf(signatures));
        return Collections.unmodifiableMap(out);
    }

    private static void addMethodAlias(
        Set<String> seen,
        Map<MethodAlias, List<String>> out,
        String receiverName,
        Method method
    ) {
        addMethodAlias(seen, out, receiverName, method, null);
    }

    private static void addMethodAlias(
        Set<String> seen,
        Map<MethodAlias, List<String>> out,
        String receiverName,
        Method method,
        @Nullable Class<?> injectedType
    ) {
        // A method is also rejected when any supertype of its declaring class is hidden, even if
        // the class it was reached through is not.
        if (!Modifier.isPublic(method.getModifiers()) ||
            method.isSynthetic() ||
            method.isBridge() ||
            method.isAnnotationPresent(HideFromGY.class) ||
            isHidden(method.getDeclaringClass())) {
            return;
        }
        if (method.getName().isBlank()) return;
        List<String> names = aliases(method);
        // Injected members fall back to their own name, but plain-class methods with no remap
        // annotation or matching prefix produce no alias at all.
        if (injectedType != null && names.isEmpty()) names = List.of(method.getName());
        for (String alias : names) {
            if (alias.isBlank()) continue;
            // A NUL separator keeps the three parts from running together into ambiguous keys.
            String key = receiverName + '\0' + method.toGenericString() + '\0' + alias;
            if (seen.add(key)) {
                // Overloads that share a name and alias map to one `MethodAlias` and collect one
                // declaration each.
                out.computeIfAbsent(new MethodAlias(receiverName, method.getName(), alias), ignored -> new ArrayList<>())
                    .add(methodDeclaration(method, injectedType));
            }
        }
    }

    /**
     * Builds a Java-style stub that always starts with "public", for example "public static <T
     * extends java.lang.Comparable<T>> T max(java.util.List<T> arg0);". Parameter names come from
     * reflection, which gives `argN` names when the class file does not store them.
     */
    private static String methodDeclaration(Method method, @Nullable Class<?> injectedType) {
        var declaration = new StringBuilder("public ");
        if (Modifier.isStatic(method.getModifiers())) declaration.append("static ");

        TypeVariable<Method>[] variables = method.getTypeParameters();
        if (variables.length > 0) {
            declaration.append('<');
            for (int i = 0; i < variables.length; i++) {
                if (i > 0) declaration.append(", ");
                declaration.append(variables[i].getName());
                List<String> bounds = Arrays.stream(variables[i].getBounds())
                    .map(boundType -> signatureType(boundType, injectedType))
                    .toList();
                // A lone `Object` bound is omitted, so a plain `<T>` is not printed as `<T extends
                // java.lang.Object>`.
                if (!bounds.equals(List.of("java.lang.Object"))) {
                    declaration.append(" extends ").append(String.join(" & ", bounds));
                }
            }
            declaration.append("> ");
        }

        declaration.append(signatureType(method.getGenericReturnType(), injectedType))
            .append(' ').append(method.getName()).append('(');
        var types = method.getGenericParameterTypes();
        var parameters = method.getParameters();
        for (int i = 0; i < types.length; i++) {
            if (i > 0) declaration.append(", ");
            String type = signatureType(types[i], injectedType);
            // The varargs parameter's array type ends in "[]", which is swapped for "...", so
            // "java.lang.String[]" becomes "java.lang.String...".
            if (method.isVarArgs() && i == types.length - 1) {
                type = type.substring(0, type.length() - 2) + "...";
            }
            declaration.append(type).append(' ').append(parameters[i].getName());
        }
        declaration.append(')');

        List<String> exceptions = Arrays.stream(method.getGenericExceptionTypes())
            .map(exceptionType -> signatureType(exceptionType, injectedType))
            .toList();
        if (!exceptions.isEmpty()) declaration.append(" throws ").append(String.join(", ", exceptions));
        return declaration.append(';').toString();
    }

    /**
     * Injected members have their types rewritten through `TypeInfo` using the consolidator
     * mapping of the injecting interface or mixin. In both cases `$` becomes `.`, so `Outer$Inner`
     * prints as `Outer.Inner`.
     */
    private static String signatureType(java.lang.reflect.Type type, @Nullable Class<?> injectedType) {
        String text = injectedType == null
            ? type.getTypeName()
            : TypeInfo.of(type)
                .consolidate(TypeConsolidator.getMapping(injectedType))
                .toStringFQN();
        return text.replace('$', '.');
    }

    private static List<Method> methods(Class<?> type, boolean declared) {
        try {
            // Sorting by generic signature makes the walk order, and so which declaration is added
            // first, stable.
            Method[] methods = declared ? type.getDeclaredMethods() : type.getMethods();
            return Arrays.stream(methods)
                .sorted(Comparator.comparing(Method::toGenericString))
                .toList();
        } catch (LinkageError | RuntimeException error) {
            KubeGroovy.LOGGER.debug(
                "Skipping members with unavailable types while collecting method aliases: {}",
                type.getName(),
                error
            );
            return List.of();
        }
    }

    /**
     * Aliases come first from `RemapForGY`, then from stripping an inherited `RemapPrefixForGY`
     * prefix; for example prefix "gy" on "gyRun" gives "Run". A name equal to the prefix yields an
     * empty alias, which callers skip.
     */
    private static List<String> aliases(Method method) {
        var aliases = new LinkedHashSet<String>();
        RemapForGY remap = method.getAnnotation(RemapForGY.class);
        if (remap != null && !remap.value().isBlank()) aliases.add(remap.value());

        RemapPrefixForGY prefix = prefixFor(method.getDeclaringClass());
        if (prefix != null && !prefix.value().isBlank() && method.getName().startsWith(prefix.value())) {
            aliases.add(method.getName().substring(prefix.value().length()));
        }
        return List.copyOf(aliases);
    }

    /**
     * Local and anonymous classes have no canonical name and any error is ignored; both fall back
     * to the binary name with `$` replaced.
     */
    private static String pluginTypeName(Class<?> type) {
        String canonicalName = null;
        try {
            canonicalName = type.getCanonicalName();
        } catch (Throwable ignored) {
        }
        return canonicalName == null
            ? type.getName().replace('$', '.')
            : canonicalName;
    }

    /**
     * Depth-first search: the type itself, then each interface recursively in declaration order,
     * then the superclass chain. The first prefix found wins.
     */
    private static RemapPrefixForGY prefixFor(Class<?> type) {
        RemapPrefixForGY prefix = type.getAnnotation(RemapPrefixForGY.class);
        if (prefix != null) return prefix;
        for (Class<?> iface : type.getInterfaces()) {
            prefix = prefixFor(iface);
            if (prefix != null) return prefix;
        }
        return type.getSuperclass() == null ? null : prefixFor(type.getSuperclass());
    }

    /**
     * A type is hidden if it or any superclass or superinterface carries `HideFromGY`; null and
     * `Object` end the recursion as not hidden.
     */
    private static boolean isHidden(Class<?> type) {
        if (type == null || type == Object.class) return false;
        if (type.isAnnotationPresent(HideFromGY.class)) return true;
        for (Class<?> iface : type.getInterfaces()) {
            if (isHidden(iface)) return true;
        }
        return isHidden(type.getSuperclass());
    }

    /**
     * True when the class is listed as a mixin in any bridge of the same mod.
     */
    private static boolean isMixinType(Class<?> type, Collection<ReceiverBridge> bridges) {
        return bridges.stream().anyMatch(bridge -> bridge.mixins().contains(type));
    }

}
