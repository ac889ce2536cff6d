// Stand-in for Minecraft's RecipeInput: what a recipe is matched against (RecipeInputMixin adds RecipeInputKGY).
package net.minecraft.world.item.crafting;

public interface RecipeInput {
}
