package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.minecraft.nbt.CompoundTag;

/** Injected into Minecraft's {@code MinecraftServer}: data kept with the server (levels keep theirs in it). */
@RemapPrefixForGY("kgy$")
public interface MinecraftServerKGY {
    CompoundTag kgy$getPersistentData();
}
