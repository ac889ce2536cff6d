// Stand-in for Minecraft's RecipeSerializer: a recipe type's reader, registered in BuiltInRegistries.RECIPE_SERIALIZER.
package net.minecraft.world.item.crafting;

public interface RecipeSerializer<T extends Recipe<?>> {
}
