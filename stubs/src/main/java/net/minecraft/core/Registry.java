// Stand-in for Minecraft's Registry: an ordered map of ids to entries, with tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import org.jspecify.annotations.Nullable;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /**
     * Registering an id that is already present silently replaces its entry here, while
     * Minecraft's registries throw on a duplicate key and refuse registration once frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        var holder = new Holder.Reference<V>(ResourceKey.create(registry.key, id), value);
        registry.byId.put(id, holder);
        registry.byValue.put(value, holder);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public @Nullable Identifier getKey(T value) {
        var holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    public @Nullable T getValue(Identifier id) {
        var holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    /** Sets the members of a tag (replacing any it had). */
    public void bindTag(TagKey<T> tag, List<T> values) {
        var holders = new ArrayList<Holder<T>>();
        for (T value : values) {
            holders.add(byValue.get(value));
        }
        tags.put(tag, new HolderSet.Named<>(tag, holders));
    }

    public Stream<HolderSet.Named<T>> getTags() {
        return tags.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder::value).iterator();
    }
}
