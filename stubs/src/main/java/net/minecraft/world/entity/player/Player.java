// Stand-in for Minecraft's Player: PlayerMixin adds KubeGroovy's PlayerKGY; holds the members it shadows.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    public AbstractContainerMenu containerMenu = inventoryMenu;

    protected Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    /** Closes the open menu, back to the player's own inventory. */
    public void closeContainer() {
        containerMenu = inventoryMenu;
    }

    public abstract boolean isSpectator();

    public abstract boolean isCreative();
}
