// Stand-in for Minecraft.
package net.minecraft.data.recipes;

import java.util.*;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder {
	private final List<Object> ingredients = new ArrayList<>();
	private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }
	public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) { return new ShapelessRecipeBuilder(category, result, count); }
	public ShapelessRecipeBuilder requires(ItemLike item) { ingredients.add(item(item)); return this; }
	protected Map<String, Object> toJson() { return Map.of("type", "minecraft:crafting_shapeless", "ingredients", ingredients); }
}
