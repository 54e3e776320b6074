// Stand-in for Minecraft.
package net.minecraft.data.recipes;

import java.util.*;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder {
	private final List<String> rows = new ArrayList<>();
	private final Map<String, Object> key = new TreeMap<>();
	private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }
	public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) { return new ShapedRecipeBuilder(category, result, count); }
	/**
	 * A repeated symbol overwrites here; Minecraft throws for it and for a space.
	 */
	public ShapedRecipeBuilder define(char symbol, ItemLike item) { key.put(String.valueOf(symbol), item(item)); return this; }
	public ShapedRecipeBuilder define(char symbol, TagKey<Item> tag) {
		key.put(String.valueOf(symbol), Map.of("tag", tag.location().toString()));
		return this;
	}
	public ShapedRecipeBuilder pattern(String row) { rows.add(row); return this; }
	protected Map<String, Object> toJson() { return Map.of("type", "minecraft:crafting_shaped", "key", key, "pattern", rows); }
}
