/*
 * Decodes a "kubegroovy:callback" conditional item model property from JSON. It checks that the
 * property answers by calling the callback stored under its "id". When no callback is stored for
 * that id, the answer is false.
 */
package dev.velriza.kubegroovy.client.model;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.client.event.RegisterConditionalItemModelPropertyEvent;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class KubeGroovyConditionalCallbackPropertyTest {
    private static ConditionalItemModelProperty decode(String id) {
        // Builds the JSON by plain concatenation, so an id containing a quote or backslash would
        // break the text.
        var json = JsonParser.parseString("{\"property\":\"kubegroovy:callback\",\"id\":\"" + id + "\"}");
        return ConditionalItemModelProperties.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();
    }

    @Test
    void answersTheCallbackRegisteredUnderItsId() {
        // The property type is registered under "kubegroovy:callback" before any decode, because
        // the dispatch codec picks the type from that "property" value.
        new RegisterConditionalItemModelPropertyEvent().register(Identifier.fromNamespaceAndPath("kubegroovy", "callback"), KubeGroovyConditionalCallbackProperty.MAP_CODEC);
        // The stored callback answers true only for seed 7, so the two calls below differ only in
        // the seed they pass.
        KubeGroovyModelPropertyRegistry.putConditional(Identifier.parse("test:flag"), (stack, level, entity, seed, context) -> seed == 7);

        assertTrue(decode("test:flag").get(ItemStack.EMPTY, null, null, 7, ItemDisplayContext.GUI));
        assertFalse(decode("test:flag").get(ItemStack.EMPTY, null, null, 8, ItemDisplayContext.GUI));
        // No callback is stored under "test:none", so the answer is false even with the matching
        // seed 7.
        assertFalse(decode("test:none").get(ItemStack.EMPTY, null, null, 7, ItemDisplayContext.GUI));
    }
}
