// Stand-in for Minecraft's ClientLevel: the client's level; the stand-in game has none loaded.
package net.minecraft.client.multiplayer;

import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level implements BlockAndTintGetter {
    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }
}
