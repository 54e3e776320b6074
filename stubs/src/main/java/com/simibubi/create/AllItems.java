// Stand-in for Create.
package com.simibubi.create;

import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class AllItems {
	/**
	 * A plain Item here, unlike Create's package filter, which is a filter item.
	 */
	public static final ItemEntry<Item> PACKAGE_FILTER = item("package_filter");
	public static final ItemEntry<Item> ANDESITE_ALLOY = item("andesite_alloy");
	private static ItemEntry<Item> item(String name) {
		ResourceLocation id = ResourceLocation.fromNamespaceAndPath("create", name);
		Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties()));
		return new ItemEntry<>(ResourceKey.create(Registries.ITEM, id));
	}
}
