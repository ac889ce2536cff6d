// Stand-in for Minecraft's Entity: a thing in a level, with a position and string tags.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public abstract class Entity {
    private final Level level;
    private final Set<String> tags = new HashSet<>();

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public BlockPos blockPosition() {
        return BlockPos.ZERO;
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public boolean removeTag(String tag) {
        return tags.remove(tag);
    }
}
