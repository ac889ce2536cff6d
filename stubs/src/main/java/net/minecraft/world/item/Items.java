// Stand-in for Minecraft's Items: a few vanilla items (registered by BuiltInRegistries).
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = new BlockItem(Blocks.AIR);
    public static final Item STONE = new BlockItem(Blocks.STONE);
    public static final Item STICK = new Item();
    public static final Item WATER_BUCKET = new Item();
    public static final Item LAVA_BUCKET = new Item();

    private Items() {
    }
}
