/*
 * Lets item model JSON name a conditional property by id alone, in the form {"id": ...}. The
 * actual test is a callback stored under that id in KubeGroovyModelPropertyRegistry. It is looked
 * up on every evaluation rather than when the property is decoded. A callback registered after the
 * model loads therefore still takes effect.
 */
package dev.velriza.kubegroovy.client.model;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperty;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public record KubeGroovyConditionalCallbackProperty(Identifier id) implements ConditionalItemModelProperty {

    public static final MapCodec<KubeGroovyConditionalCallbackProperty> MAP_CODEC = RecordCodecBuilder.mapCodec(i ->
            i.group(
                    Identifier.CODEC.fieldOf("id").forGetter(KubeGroovyConditionalCallbackProperty::id)
            ).apply(i, KubeGroovyConditionalCallbackProperty::new)
    );

    @Override
    public boolean get(ItemStack itemStack, @Nullable ClientLevel clientLevel, @Nullable LivingEntity livingEntity, int seed, ItemDisplayContext itemDisplayContext) {
        var cb = KubeGroovyModelPropertyRegistry.getConditional(id);
        // With no callback under this id the condition is false; otherwise the callback gets every
        // argument unchanged.
        return cb != null && cb.get(itemStack, clientLevel, livingEntity, seed, itemDisplayContext);
    }

    @Override
    public MapCodec<KubeGroovyConditionalCallbackProperty> type() {
        return MAP_CODEC;
    }
}
