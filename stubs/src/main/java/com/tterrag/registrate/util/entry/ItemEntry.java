// Stand-in for Registrate.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.registries.*;

public class ItemEntry<T extends Item> extends DeferredHolder<Item, T> implements ItemLike {
	public ItemEntry(ResourceKey<Item> key) { super(key); }
	public ItemStack asStack() { return new ItemStack(get()); }
	public Item asItem() { return get(); }
}
