/*
 * Generates four JSON typing files for editor support and copies them into the LivePlugin folders
 * of JetBrains IDEs. The short request collects the non-null startup, server and client script
 * managers, the loaded mods and a recipe snapshot, and passes them to the long request. The long
 * request builds method aliases, a type-suggestion catalog and script bindings, writes them to the
 * typings folder, then copies those files into each live-plugins root it finds. IDE discovery
 * accepts the JetBrains root, one IDE config folder, or that folder's live-plugins folder.
 * Progress goes to the command source, and an exception anywhere in the run is logged and reported
 * as a failure.
 */
package dev.velriza.kubegroovy.typing;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dev.velriza.kubegroovy.KubeGroovy;
import dev.velriza.kubegroovy.KubeGroovyPaths;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.plugin.TypeSuggestionCatalog;
import dev.velriza.kubegroovy.plugin.TypeSuggestionRegistry;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;
import dev.velriza.kubegroovy.script.ScriptManager;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

/**
 * Writes the editor typings data (method aliases, recipe snapshot, type suggestions, script bindings) under the game
 * folder and installs a copy into the LivePlugin folders of the JetBrains IDEs found.
 */
public final class KubeGroovyTypingGenerator {
    /**
     * The write step and the install copy loop share these file names, so renaming one here
     * changes both.
     */
    public static final String METHOD_ALIASES = "method-aliases.json";
    public static final String RECIPES = "recipes.json";
    public static final String TYPE_SUGGESTIONS = "type-suggestions.json";
    public static final String BINDINGS = "bindings.json";
    /** Folder inside a LivePlugin root that receives the copy. */
    public static final String INSTALL_FOLDER = "kubegroovy";
    /**
     * The install targets this subfolder of an IDE config folder; a path ending in it is mapped
     * back to its config folder.
     */
    private static final String LIVE_PLUGINS = "live-plugins";
    // JetBrains names an IDE's config folder after the product and its version, e.g. IntelliJIdea2025.1
    private static final Pattern IDE_CONFIG = Pattern.compile("[A-Za-z][A-Za-z-]*\\d{4}\\.\\d+");
    /**
     * HTML escaping is turned off so that characters like < and > in generic type names stay
     * readable in the JSON.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private KubeGroovyTypingGenerator() {
    }

    /**
     * One IDE config folder, given by its folder name, and whether LivePlugin appears installed or
     * used there.
     */
    public record IdeConfig(String name, boolean livePluginPlugin) {
    }

    public record LivePluginInstall(List<Path> roots) {
    }

    /**
     * Each alias is written as one JSON object, in the order methodAliasSignatures yields them.
     */
    private record AliasEntry(String type, String from, String to, List<String> declarations) {
    }

    /** The JetBrains config folder of this OS and user. */
    public static Path defaultJetBrainsConfigRoot() {
        // An unset os.name defaults to empty and so takes the Linux branch.
        String os = System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
        Path home = Path.of(System.getProperty("user.home"));
        if (os.contains("win")) {
            String appData = System.getenv("APPDATA");
            // APPDATA is used when it is set; otherwise the usual Roaming folder under the home
            // directory is used.
            return (appData == null ? home.resolve("AppData").resolve("Roaming") : Path.of(appData)).resolve("JetBrains");
        }
        if (os.contains("mac")) {
            return home.resolve("Library").resolve("Application Support").resolve("JetBrains");
        }
        String config = System.getenv("XDG_CONFIG_HOME");
        // A blank XDG_CONFIG_HOME counts as unset, which gives ~/.config/JetBrains.
        return (config == null || config.isBlank() ? home.resolve(".config") : Path.of(config)).resolve("JetBrains");
    }

    /** The IDE config folders of {@code path} (the JetBrains folder, one IDE config folder, or its live-plugins folder). */
    public static List<IdeConfig> listIdeConfigs(Path path) {
        try {
            // Every config folder is listed, with the LivePlugin check recorded per folder instead
            // of used as a filter.
            return configFolders(path).stream()
                    .map(dir -> new IdeConfig(dir.getFileName().toString(), hasLivePluginPlugin(dir)))
                    .toList();
        } catch (IOException e) {
            // A folder that cannot be listed gives an empty list instead of an error.
            KubeGroovy.LOGGER.debug("Could not list IDE configs in {}", path, e);
            return List.of();
        }
    }

    /** The live-plugins folders of the IDE configs of {@code path}. */
    public static LivePluginInstall findLivePluginInstallRoots(Path path) throws IOException {
        // Only config folders that already contain live-plugins are returned; none are created, so
        // an IDE without one gets no copy.
        return new LivePluginInstall(configFolders(path).stream()
                .map(dir -> dir.resolve(LIVE_PLUGINS))
                .filter(Files::isDirectory)
                .toList());
    }

    private static List<Path> configFolders(Path path) throws IOException {
        // A path named live-plugins is swapped for its parent, e.g.
        // .../IntelliJIdea2025.1/live-plugins becomes .../IntelliJIdea2025.1; a bare live-plugins
        // with no parent gives an empty list.
        Path config = path.getFileName() != null && path.getFileName().toString().equals(LIVE_PLUGINS) ? path.getParent() : path;
        if (config == null) {
            return List.of();
        }
        // A single IDE config folder stands for itself; otherwise its direct children are scanned.
        if (isIdeConfig(config)) {
            return List.of(config);
        }
        // Files.list throws if the folder is missing or is not a directory; listIdeConfigs
        // swallows that, while findLivePluginInstallRoots passes it on.
        try (Stream<Path> children = Files.list(config)) {
            // Sorting keeps the listing order and the install order stable across runs.
            return children.filter(KubeGroovyTypingGenerator::isIdeConfig).sorted().toList();
        }
    }

    private static boolean isIdeConfig(Path dir) {
        // The name is checked before the file system is touched.
        return dir.getFileName() != null && IDE_CONFIG.matcher(dir.getFileName().toString()).matches() && Files.isDirectory(dir);
    }

    // Windows and macOS keep plugins in the config folder, Linux in the data folder; a live-plugins folder means it ran
    private static boolean hasLivePluginPlugin(Path config) {
        String data = System.getenv("XDG_DATA_HOME");
        // A blank XDG_DATA_HOME counts as unset, as in the config lookup.
        Path dataRoot = data == null || data.isBlank() ? Path.of(System.getProperty("user.home"), ".local", "share") : Path.of(data);
        return Files.isDirectory(config.resolve("plugins").resolve("LivePlugin"))
                || Files.isDirectory(dataRoot.resolve("JetBrains").resolve(config.getFileName().toString()).resolve("LivePlugin"))
                || Files.isDirectory(config.resolve(LIVE_PLUGINS));
    }

    /** Writes the typings of the loaded mods and the mod's script managers to the game folder and installs them under {@code jetBrainsRoot}. */
    public static void request(CommandSourceStack source, @Nullable Path jetBrainsRoot) {
        // Managers not yet created are null and are dropped, so the run uses whichever sides
        // exist, in startup, server, client order.
        var managers = Stream.of(KubeGroovy.getStartupScriptManager(), KubeGroovy.getServerScriptManager(), KubeGroovy.getClientScriptManager())
                .filter(Objects::nonNull).toList();
        request(source, jetBrainsRoot, KubeGroovyPaths.TYPINGS, MethodAliasGenerator.discoverLoadedMods(), recipeSnapshot(), managers);
    }

    /**
     * Does the actual work with explicit inputs, so the typings folder, mods, recipes and managers
     * can come from a caller instead of the running game.
     */
    public static void request(CommandSourceStack source, @Nullable Path jetBrainsRoot, Path typingsDir,
                               List<MethodAliasGenerator.ModData> mods, RecipeTypingGenerator.Snapshot recipes,
                               List<? extends ScriptManager> managers) {
        try {
            var aliases = new ArrayList<AliasEntry>();
            MethodAliasGenerator.methodAliasSignatures(mods).forEach((alias, declarations) ->
                    aliases.add(new AliasEntry(alias.type(), alias.from(), alias.to(), declarations)));
            var catalog = EnumSuggestionGenerator.withOverrides(suggestions(managers), referencedClasses(mods));
            // The bindings of all managers are concatenated in list order, and duplicates are
            // kept.
            var bindings = managers.stream().flatMap(manager -> manager.getTypingBindings().stream()).toList();

            // All four files are written before any install, because the install copies from this
            // folder and not from memory.
            Files.createDirectories(typingsDir);
            Files.writeString(typingsDir.resolve(METHOD_ALIASES), GSON.toJson(aliases));
            Files.writeString(typingsDir.resolve(RECIPES), RecipeTypingGenerator.render(recipes));
            Files.writeString(typingsDir.resolve(TYPE_SUGGESTIONS), GSON.toJson(catalog));
            Files.writeString(typingsDir.resolve(BINDINGS), GSON.toJson(bindings));
            // The counts are reported before installing, so this message appears even when no IDE
            // receives a copy.
            feedback(source, "Generated typings in %s: %d method aliases, %d recipe types, %d suggestion types, %d bindings."
                    .formatted(typingsDir, aliases.size(), recipes.recipes().size(), catalog.values().size(), bindings.size()));

            // A null root skips discovery and only the game-folder files are written. A missing
            // root makes Files.list throw, which is reported as a failure after those files
            // already exist.
            List<Path> roots = jetBrainsRoot == null ? List.of() : findLivePluginInstallRoots(jetBrainsRoot).roots();
            if (roots.isEmpty()) {
                feedback(source, "LivePlugin not found: the typings were not installed into an IDE.");
            }
            for (Path root : roots) {
                Path target = root.resolve(INSTALL_FOLDER);
                Files.createDirectories(target);
                for (String file : List.of(METHOD_ALIASES, RECIPES, TYPE_SUGGESTIONS, BINDINGS)) {
                    // REPLACE_EXISTING overwrites earlier typings; an exception on one root stops
                    // the remaining roots.
                    Files.copy(typingsDir.resolve(file), target.resolve(file), StandardCopyOption.REPLACE_EXISTING);
                }
                feedback(source, "Installed typings into " + target);
            }
        } catch (Exception e) {
            KubeGroovy.LOGGER.error("Failed to generate typings", e);
            // The player sees only the exception's toString; the stack trace goes to the log.
            source.sendFailure(Component.literal("Failed to generate typings: " + e));
        }
    }

    private static void feedback(CommandSourceStack source, String message) {
        // false keeps the message from being broadcast to other operators.
        source.sendSuccess(() -> Component.literal(message), false);
    }

    private static TypeSuggestionCatalog suggestions(List<? extends ScriptManager> managers) {
        // With no managers there is no context to resolve against, so the plugins are not asked at
        // all.
        if (managers.isEmpty()) {
            return TypeSuggestionCatalog.empty();
        }
        var registry = new TypeSuggestionRegistry();
        for (KubeGroovyPlugin plugin : KubeGroovyPlugins.getAll()) {
            // The owner must be set before each plugin registers, so that its entries are recorded
            // under that plugin's class name.
            registry.setCurrentOwner(plugin.getClass().getName());
            plugin.registerTypeSuggestions(registry);
        }
        // Only the first manager's context is used, which is the startup one when it exists.
        return registry.resolve(managers.getFirst().context);
    }

    // the mods' classes and the parameter types of their public methods: candidates for enum suggestions
    private static Set<Class<?>> referencedClasses(List<MethodAliasGenerator.ModData> mods) {
        // The linked set keeps first-seen order and drops repeats, e.g. a type used by many
        // methods is added once.
        var classes = new LinkedHashSet<Class<?>>();
        for (var mod : mods) {
            for (Class<?> type : mod.classes()) {
                classes.add(type);
                try {
                    // getMethods includes inherited public methods, so parameter types from
                    // superclasses count too.
                    for (Method method : type.getMethods()) {
                        classes.addAll(List.of(method.getParameterTypes()));
                    }
                } catch (LinkageError e) {
                    KubeGroovy.LOGGER.debug("Skipping methods of {}", type.getName(), e);
                }
            }
        }
        return classes;
    }

    // every schema the plugins register, also those whose recipe serializer this game lacks
    private static RecipeTypingGenerator.Snapshot recipeSnapshot() {
        return RecipeTypingGenerator.snapshot(new RecipeSchemaStorage(), false);
    }
}
