// Stand-in for Minecraft's ClientLevel: the client's level; the stand-in game has none loaded.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;

public class ClientLevel implements BlockAndTintGetter {
}
