/*
 * Describes one kind of icon: its id, a MapCodec for data and a StreamCodec for the network. All
 * known kinds are gathered from plugins into TYPES on first use. CODEC and STREAM_CODEC then
 * encode a kind as its id and decode it by looking the id up in that map.
 */
package dev.velriza.kubegroovy.client.icon;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import dev.velriza.kubegroovy.codec.KubeGroovyCodecs;
import dev.velriza.kubegroovy.codec.KubeGroovyStreamCodecs;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.util.Lazy;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.Identifier;

public record KubeIconType<T extends KubeIcon>(Identifier id, MapCodec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf,T> streamCodec) {
    /**
     * The map is filled once, on first get, by each plugin's registerIconTypes; every registered
     * type is stored under its id, so a later registration with the same id replaces an earlier
     * one.
     */
    public static final Lazy<Map<Identifier, KubeIconType<?>>> TYPES = Lazy.map(map -> KubeGroovyPlugins.forEachPlugin((KubeIconTypeRegistry) type -> map.put(type.id, type), KubeGroovyPlugin::registerIconTypes));

    public KubeIconType(Identifier id, MapCodec<T> codec) {
        // Without an explicit stream codec, the network form reuses the data codec through a
        // registry-aware byte buffer adapter.
        this(id, codec, ByteBufCodecs.fromCodecWithRegistries(codec.codec()));
    }

    /**
     * Decoding fails with an error result for an id that no plugin registered; encoding just
     * writes the type's id.
     */
    public static final Codec<KubeIconType<?>> CODEC = KubeGroovyCodecs.KubeGroovy_ID.comapFlatMap(id -> {
        var type = TYPES.get().get(id);
        if (type != null) {
            return DataResult.success(type);
        }
        return DataResult.error(() -> "Unknown icon type: " + id);
    }, KubeIconType::id);

    public static final StreamCodec<RegistryFriendlyByteBuf, KubeIconType<?>> STREAM_CODEC = KubeGroovyStreamCodecs.KubeGroovy_ID.map(s -> TYPES.get().get(s), KubeIconType::id);
}
