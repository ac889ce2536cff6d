package dev.velriza.kubegroovy.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerListener;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

/** Listens to a player's menu and posts an {@link InventoryChangedEvent} on NeoForge's bus for each changed slot. */
public class KubeGroovyInventoryListener implements ContainerListener {
    public final Player player;

    public KubeGroovyInventoryListener(Player player) {
        this.player = player;
    }

    @Override
    public void slotChanged(AbstractContainerMenu menu, int slot, ItemStack stack) {
        NeoForge.EVENT_BUS.post(new InventoryChangedEvent(player, slot, stack));
    }

    @Override
    public void dataChanged(AbstractContainerMenu menu, int id, int value) {
    }
}
