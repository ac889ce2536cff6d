// Stand-in for Minecraft's BuiltInRegistries: the game's registries, holding a few vanilla entries and one tag each.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

/**
 * Fills its registries and binds their tags in a static initializer, whereas Minecraft binds tags
 * only when data packs load; RECIPE_SERIALIZER gets no entries here.
 */
public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK);
    public static final Registry<Fluid> FLUID = new Registry<>(Registries.FLUID);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(Registries.RECIPE_SERIALIZER);

    static {
        register(BLOCK, "air", Blocks.AIR);
        register(BLOCK, "stone", Blocks.STONE);
        register(BLOCK, "water", Blocks.WATER);
        register(BLOCK, "lava", Blocks.LAVA);
        register(FLUID, "empty", Fluids.EMPTY);
        register(FLUID, "water", Fluids.WATER);
        register(FLUID, "lava", Fluids.LAVA);
        register(ITEM, "air", Items.AIR);
        register(ITEM, "stone", Items.STONE);
        register(ITEM, "stick", Items.STICK);
        register(ITEM, "water_bucket", Items.WATER_BUCKET);
        register(ITEM, "lava_bucket", Items.LAVA_BUCKET);
        BLOCK.bindTag(TagKey.create(Registries.BLOCK, id("base_stone_overworld")), List.of(Blocks.STONE));
        FLUID.bindTag(TagKey.create(Registries.FLUID, id("water")), List.of(Fluids.WATER));
        ITEM.bindTag(TagKey.create(Registries.ITEM, id("stone_tool_materials")), List.of(Items.STONE));
    }

    private BuiltInRegistries() {
    }

    private static <T> void register(Registry<T> registry, String name, T value) {
        Registry.register(registry, id(name), value);
    }

    private static Identifier id(String name) {
        return Identifier.fromNamespaceAndPath("minecraft", name);
    }
}
