/*
 * Static table of conditional model callbacks keyed by id, written by putConditional and read by
 * KubeGroovyConditionalCallbackProperty at render time.
 */
package dev.velriza.kubegroovy.client.model;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;

import java.util.Map;

import net.minecraft.client.renderer.item.properties.conditional.ItemModelPropertyTest;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public final class KubeGroovyModelPropertyRegistry {
    private static final Map<Identifier, ItemModelPropertyTest> CONDITIONAL = new Object2ObjectOpenHashMap<>();

    public static void putConditional(Identifier id, ItemModelPropertyTest cb) {
        // Registering under an id that is already present replaces the earlier callback.
        CONDITIONAL.put(id, cb);
    }

    public static @Nullable ItemModelPropertyTest getConditional(Identifier id) {
        return CONDITIONAL.get(id);
    }
}
