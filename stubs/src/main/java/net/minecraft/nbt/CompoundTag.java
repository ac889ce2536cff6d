// Stand-in for Minecraft's CompoundTag: a map of names to NBT values.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

/**
 * toString gives Java map text such as {a=b}, not Minecraft's SNBT form.
 */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public @Nullable Tag put(String key, Tag value) {
        return tags.put(key, value);
    }

    public @Nullable Tag get(String key) {
        return tags.get(key);
    }

    public Optional<CompoundTag> getCompound(String key) {
        return tags.get(key) instanceof CompoundTag tag ? Optional.of(tag) : Optional.empty();
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
