/*
 * Carries the changed slot's index and its new stack to scripts that handle changes in a player's
 * menu.
 */
package dev.velriza.kubegroovy.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/** A slot of a player's menu changed; posted by {@link KubeGroovyInventoryListener}. */
public class InventoryChangedEvent extends PlayerEvent implements KubePlayerEvent {
    /**
     * Index within the watched menu's slot list, which is not the same as the player inventory's
     * own slot index.
     */
    private final int slot;
    private final ItemStack item;

    public InventoryChangedEvent(Player player, int slot, ItemStack item) {
        super(player);
        this.slot = slot;
        this.item = item;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getItem() {
        return item;
    }
}
