// Stand-in for Registrate.
package com.tterrag.registrate.providers;

import java.util.function.BiConsumer;
import net.minecraft.world.level.ItemLike;

public record RegistrateRecipeProvider(BiConsumer<String, Object> files) implements BiConsumer<String, Object> {
	/**
	 * Returns the item, not a criterion.
	 */
	public static Object has(ItemLike item) { return item; }
	public void accept(String path, Object json) { files.accept(path, json); }
}
