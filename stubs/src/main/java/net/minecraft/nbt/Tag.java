// Stand-in for Minecraft's Tag: a value in NBT data.
package net.minecraft.nbt;

public interface Tag {
}
