// Stand-in for Minecraft's ItemTintSources: the item tint sources item model JSON names by id.
package net.minecraft.client.color.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class ItemTintSources {
    public static final Map<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER = new LinkedHashMap<>();

    /** A tint source as a map whose {@code type} entry names its codec, which reads the rest. */
    public static final Codec<ItemTintSource> CODEC = Identifier.CODEC.<MapCodec<? extends ItemTintSource>>comapFlatMap(id -> {
        var codec = ID_MAPPER.get(id);
        // Encoding an unmapped codec throws here; Minecraft returns an error result.
        return codec != null ? DataResult.success(codec) : DataResult.error(() -> "Unknown item tint source: " + id);
    }, codec -> ID_MAPPER.entrySet().stream().filter(entry -> entry.getValue() == codec).findFirst().orElseThrow().getKey())
            .dispatch("type", ItemTintSource::type, codec -> codec);

    private ItemTintSources() {
    }
}
