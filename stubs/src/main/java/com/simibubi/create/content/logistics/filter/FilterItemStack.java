// Stand-in for Create.
package com.simibubi.create.content.logistics.filter;

import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class FilterItemStack {
	private final ItemStack filterItemStack;
	protected FilterItemStack(ItemStack filter) { this.filterItemStack = filter; }
	public static FilterItemStack of(ItemStack filter) {
		return filter.getItem() instanceof FilterItem filterItem ? filterItem.makeStackWrapper(filter) : new FilterItemStack(filter);
	}
	public ItemStack item() { return filterItemStack; }
	public boolean test(Level world, ItemStack stack) { return test(world, stack, false); }
	public boolean test(Level world, ItemStack stack, boolean matchNBT) {
		// An empty filter rejects every item here; Create's empty filter accepts any stack.
		return matchNBT ? ItemStack.isSameItemSameComponents(filterItemStack, stack) : ItemStack.isSameItem(filterItemStack, stack);
	}
}
