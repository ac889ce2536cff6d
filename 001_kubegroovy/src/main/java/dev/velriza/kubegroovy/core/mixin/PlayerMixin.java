/*
 * Lets a Minecraft Player serve as a PlayerKGY by adding three per-player objects: stages,
 * attached data and an inventory listener. Each object is built on the first getter call, stored
 * in a field on the player and returned on later calls. The inventory and crafting-grid getters
 * hand back the player's existing objects rather than building new ones. Shadowed vanilla methods
 * are exposed to scripts, with one renamed and two given descriptions.
 */
package dev.velriza.kubegroovy.core.mixin;

import dev.velriza.kubegroovy.core.InventoryKGY;
import dev.velriza.kubegroovy.core.PlayerKGY;
import dev.velriza.kubegroovy.player.KubeGroovyInventoryListener;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugin;
import dev.velriza.kubegroovy.plugin.KubeGroovyPlugins;
import dev.velriza.kubegroovy.script.annotations.RemapForGY;
import dev.velriza.kubegroovy.script.annotations.RemapPrefixForGY;
import dev.velriza.kubegroovy.stages.StageEvents;
import dev.velriza.kubegroovy.stages.Stages;
import dev.velriza.kubegroovy.typings.Info;
import dev.velriza.kubegroovy.util.AttachedData;

import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@RemapPrefixForGY("kgy$")
@Mixin(value = Player.class, priority = 1001)
public abstract class PlayerMixin implements PlayerKGY {

    @Unique
    private @Nullable Stages kgy$stages;

    @Unique
    private @Nullable AttachedData<Player> kgy$attachedData;

    @Unique
    private @Nullable KubeGroovyInventoryListener kgy$inventoryChangeListener;

    @Override
    public Stages kgy$getStages() {
        // StageEvents.create runs on the first call for this player; after that the stored Stages
        // object is returned.
        if (kgy$stages == null) {
            kgy$stages = StageEvents.create(kgy$self());
        }
        return kgy$stages;
    }

    @Override
    public InventoryKGY kgy$getInventory() {
        return kgy$self().getInventory();
    }

    @Override
    public InventoryKGY kgy$getCraftingGrid() {
        // This is the crafting grid of the player's own inventory menu, not that of any container
        // the player has open.
        return kgy$self().inventoryMenu.getCraftSlots();
    }

    @Override
    public AttachedData<Player> kgy$getData() {
        if (kgy$attachedData == null) {
            // The field is set before the plugins run, so a plugin that calls kgy$getData again
            // gets this same object, which may not be fully set up yet.
            kgy$attachedData = new AttachedData<>(kgy$self());
            // Every registered plugin gets a chance to attach its own data the first time this
            // player's data is requested.
            KubeGroovyPlugins.forEachPlugin(kgy$attachedData, KubeGroovyPlugin::attachPlayerData);
        }
        return kgy$attachedData;
    }

    /**
     * Scripts see vanilla closeContainer under the name closeMenu.
     */
    @Shadow
    @RemapForGY("closeMenu")
    public abstract void closeContainer();

    @Override
    public KubeGroovyInventoryListener kgy$getInventoryChangeListener() {
        if (kgy$inventoryChangeListener == null) {
            // The listener is bound to this player and then reused on every later call.
            kgy$inventoryChangeListener = new KubeGroovyInventoryListener(((Player) (Object) this));
        }

        return kgy$inventoryChangeListener;
    }

    @Shadow
    @Info("Checks, whether the player is in Spectator mode.")
    public abstract boolean isSpectator();

    @Shadow
    @Info("Checks, whether the player is in Creative mode.")
    public abstract boolean isCreative();

}
