// Stand-in for Minecraft's BlockAndTintGetter: a level that tint sources may read; no members are called.
package net.minecraft.client.renderer.block;

public interface BlockAndTintGetter {
}
