package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;

/** Added to Minecraft's {@code ServerLevel} by {@code ServerLevelMixin}. */
@RemapPrefixForGY("kgy$")
public interface ServerLevelKGY {
    default ServerLevel kgy$self() {
        return (ServerLevel) this;
    }

    /** This level's data, kept in the server's persistent data under the dimension id. */
    CompoundTag kgy$getPersistentData();
}
