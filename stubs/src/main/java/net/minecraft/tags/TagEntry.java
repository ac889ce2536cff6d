// Stand-in for Minecraft's TagEntry: one entry of a tag file, an element id or another tag's id.
package net.minecraft.tags;

public final class TagEntry {
}
