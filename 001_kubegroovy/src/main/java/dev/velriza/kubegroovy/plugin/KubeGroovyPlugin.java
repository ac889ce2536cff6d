package dev.velriza.kubegroovy.plugin;

import dev.velriza.kubegroovy.client.icon.KubeIconTypeRegistry;
import dev.velriza.kubegroovy.recipe.component.RecipeComponentTypeRegistry;
import dev.velriza.kubegroovy.recipe.schema.RecipeSchemaStorage;
import dev.velriza.kubegroovy.script.ScriptManager;
import dev.velriza.kubegroovy.script.bridge.TypeWrappers;
import dev.velriza.kubegroovy.util.AttachedData;

import java.util.Map;

import net.minecraft.world.entity.player.Player;

/**
 * Extension point for other mods. Plugin classes are named, one per line, in {@code kubegroovy.plugins}
 * resource files; each needs a public no-argument constructor.
 */
public interface KubeGroovyPlugin {
    /** Adds class filter rules; the filter is frozen once every plugin has run. */
    default void registerClassFilter(ClassFilter filter) {
    }

    /** Adds type wrappers used when script values reach Java parameters. */
    default void registerTypeWrappers(TypeWrappers wrappers) {
    }

    /** Adds values bound in every script of the manager's type. */
    default void registerBindings(ScriptManager manager, Map<String, Object> bindings) {
    }

    /** Adds completion values for the editor typings. */
    default void registerTypeSuggestions(TypeSuggestionRegistry registry) {
    }

    /** Adds icon types, read and written by their ids. */
    default void registerIconTypes(KubeIconTypeRegistry registry) {
    }

    /** Adds recipe component types, read from schema JSON by their ids. */
    default void registerRecipeComponentTypes(RecipeComponentTypeRegistry registry) {
    }

    /** Adds recipe schemas to the storage. */
    default void registerRecipeSchemas(RecipeSchemaStorage storage) {
    }

    /** Attaches values to a player's {@code data} when it is first read. */
    default void attachPlayerData(AttachedData<Player> data) {
    }
}
