// Stand-in for Minecraft: writes a recipe; the data run writes no advancements, so the unlock criteria are dropped.
package net.minecraft.data.recipes;

import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeBuilder {
	private final RecipeCategory category;
	private final ItemLike result;
	private final int count;
	protected RecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result; this.count = count; }
	protected static Map<String, Object> item(ItemLike item) { return Map.of("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString()); }
	protected abstract Map<String, Object> toJson();
	public RecipeBuilder unlockedBy(String name, Object criterion) { return this; }
	public void save(BiConsumer<String, Object> output) { save(output, BuiltInRegistries.ITEM.getKey(result.asItem())); }
	/**
	 * No check for unlock criteria here; Minecraft's builders throw without one.
	 */
	public void save(BiConsumer<String, Object> output, ResourceLocation id) {
		Map<String, Object> recipe = new TreeMap<>(toJson());
		recipe.put("category", category.getFolderName());
		recipe.put("result", new TreeMap<>(Map.of("id", BuiltInRegistries.ITEM.getKey(result.asItem()).toString(), "count", count)));
		output.accept("data/" + id.namespace() + "/recipe/" + id.path() + ".json", recipe);
	}
}
