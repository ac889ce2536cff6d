package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.block.BlockTintFunction;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import org.jspecify.annotations.Nullable;

/** Injected into Minecraft's {@code Block}: the tint function a block builder gave it. */
@RemapPrefixForGY("kgy$")
public interface BlockKGY {
    @Nullable BlockTintFunction kgy$getTintFunction();

    void kgy$setTintFunction(@Nullable BlockTintFunction function);
}
