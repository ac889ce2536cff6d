// Stand-in for Minecraft's Blocks: a few vanilla blocks (registered by BuiltInRegistries).
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block STONE = new Block();
    public static final Block WATER = new Block();
    public static final Block LAVA = new Block();

    private Blocks() {
    }
}
