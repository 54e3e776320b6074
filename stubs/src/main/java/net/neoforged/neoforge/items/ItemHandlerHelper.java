// Stand-in for NeoForge.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
	public static ItemStack insertItem(ItemStackHandler handler, ItemStack stack, boolean simulate) {
		for (int i = 0; i < handler.getSlots() && !stack.isEmpty(); i++) stack = handler.insertItem(i, stack, simulate);
		return stack;
	}
}
