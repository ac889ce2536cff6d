package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.item.ItemBehavior;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import org.jspecify.annotations.Nullable;

/** Injected into Minecraft's {@code Item}: the behaviour an item builder gave it. */
@RemapPrefixForGY("kgy$")
public interface ItemKGY {
    @Nullable ItemBehavior kgy$getItemBehavior();

    void kgy$setItemBehavior(@Nullable ItemBehavior behavior);
}
