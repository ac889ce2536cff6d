// Stand-in for Minecraft's Recipe: a recipe knows its serializer.
package net.minecraft.world.item.crafting;

public interface Recipe<T extends RecipeInput> {
    RecipeSerializer<? extends Recipe<T>> getSerializer();
}
