// Stand-in for Minecraft's InventoryMenu: the player's own menu, whose slots are its inventory, then its 2x2 crafting grid.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(2, 2);

    public InventoryMenu(Inventory inventory) {
        // Minecraft's menu lists the result and 2x2 grid slots before armour and inventory.
        addSlots(inventory);
        addSlots(craftSlots);
    }

    public CraftingContainer getCraftSlots() {
        return craftSlots;
    }
}
