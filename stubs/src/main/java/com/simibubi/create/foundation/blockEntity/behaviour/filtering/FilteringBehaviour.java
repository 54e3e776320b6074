// Stand-in for Create.
package com.simibubi.create.foundation.blockEntity.behaviour.filtering;

import net.minecraft.world.item.*;

public class FilteringBehaviour {
	private ItemStack filter = ItemStack.EMPTY;
	public ItemStack getFilter() { return filter; }
	/**
	 * Stores a copy only, with no sync.
	 */
	public void setFilter(ItemStack stack) { filter = stack.copy(); }
}
