/*
 * Declares the per-player state scripts can reach: stages, inventory and crafting-grid views,
 * attached data, and the inventory change listener that KubeGroovy attaches to the inventory menu
 * at login.
 */
package dev.velriza.kubegroovy.core;

import dev.velriza.kubegroovy.player.KubeGroovyInventoryListener;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;
import dev.velriza.kubegroovy.stages.Stages;
import dev.velriza.kubegroovy.util.AttachedData;

import net.minecraft.world.entity.player.Player;

/** Added to Minecraft's {@code Player} by {@code PlayerMixin}. */
@RemapPrefixForGY("kgy$")
public interface PlayerKGY {
    /**
     * The cast relies on the implementor being a Player.
     */
    default Player kgy$self() {
        return (Player) this;
    }

    Stages kgy$getStages();

    InventoryKGY kgy$getInventory();

    InventoryKGY kgy$getCraftingGrid();

    AttachedData<Player> kgy$getData();

    KubeGroovyInventoryListener kgy$getInventoryChangeListener();
}
