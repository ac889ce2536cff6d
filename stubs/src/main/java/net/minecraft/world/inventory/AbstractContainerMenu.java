// Stand-in for Minecraft's AbstractContainerMenu: an open menu (screen-side slots are not modelled).
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
