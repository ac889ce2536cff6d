/*
 * Gives scripts slot-based inventory methods on any Container by delegating to the container's own
 * size, get and set calls.
 */
package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** Injected into Minecraft's {@code Container}: an inventory as scripts see it. */
@RemapPrefixForGY("kgy$")
public interface InventoryKGY {
    /**
     * Valid only on a Container, which this interface is injected into; on any other implementor
     * the cast throws.
     */
    default Container kgy$self() {
        return (Container) this;
    }

    default int kgy$getSlots() {
        return kgy$self().getContainerSize();
    }

    default ItemStack kgy$getStackInSlot(int slot) {
        return kgy$self().getItem(slot);
    }

    default void kgy$setStackInSlot(int slot, ItemStack stack) {
        kgy$self().setItem(slot, stack);
    }
}
