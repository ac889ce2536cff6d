// Stand-in for Minecraft's AbstractContainerMenu: an open menu's slots and the listeners told when a slot changes.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    private final List<Slot> slots = new ArrayList<>();
    private final List<ItemStack> lastSlots = new ArrayList<>();
    private final List<ContainerListener> containerListeners = new ArrayList<>();

    /** Adds one menu slot for each slot of the container, after those already added. */
    protected void addSlots(Container container) {
        for (int index = 0; index < container.getContainerSize(); index++) {
            slots.add(new Slot(container, index));
            lastSlots.add(container.getItem(index));
        }
    }

    public void addSlotListener(ContainerListener listener) {
        containerListeners.add(listener);
    }

    /** Tells each listener of the slots whose stack changed since the last call. */
    public void broadcastChanges() {
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).getItem();
            if (stack.getItem() != lastSlots.get(i).getItem()) {
                lastSlots.set(i, stack);
                for (ContainerListener listener : containerListeners) {
                    listener.slotChanged(this, i, stack);
                }
            }
        }
    }

    private record Slot(Container container, int index) {
        ItemStack getItem() {
            return container.getItem(index);
        }
    }
}
