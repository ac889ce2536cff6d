// Stand-in for Minecraft's TagEntry: one entry of a tag file, an element id or another tag's id.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

public record TagEntry(Identifier id, boolean tag) {
}
