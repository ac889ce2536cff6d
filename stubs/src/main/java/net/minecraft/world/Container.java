// Stand-in for Minecraft's Container: numbered item slots; implements KubeGroovy's injected InventoryKGY.
package net.minecraft.world;

import dev.velriza.kubegroovy.core.InventoryKGY;

import net.minecraft.world.item.ItemStack;

public interface Container extends InventoryKGY {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);
}
