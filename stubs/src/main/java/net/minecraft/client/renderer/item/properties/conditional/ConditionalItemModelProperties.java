// Stand-in for Minecraft's ConditionalItemModelProperties: the conditional properties item model JSON names by id.
package net.minecraft.client.renderer.item.properties.conditional;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class ConditionalItemModelProperties {
    public static final Map<Identifier, MapCodec<? extends ConditionalItemModelProperty>> ID_MAPPER = new LinkedHashMap<>();

    /** A property as a map whose {@code property} entry names its codec, which reads the rest. */
    public static final Codec<ConditionalItemModelProperty> CODEC = Identifier.CODEC.<MapCodec<? extends ConditionalItemModelProperty>>comapFlatMap(id -> {
        var codec = ID_MAPPER.get(id);
        // Encoding an unmapped codec throws here; Minecraft returns an error result.
        return codec != null ? DataResult.success(codec) : DataResult.error(() -> "Unknown conditional item model property: " + id);
    }, codec -> ID_MAPPER.entrySet().stream().filter(entry -> entry.getValue() == codec).findFirst().orElseThrow().getKey())
            .dispatch("property", ConditionalItemModelProperty::type, codec -> codec);

    private ConditionalItemModelProperties() {
    }
}
