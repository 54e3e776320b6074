// Stand-in for Create.
package com.simibubi.create.foundation.item;

import java.util.*;
import java.util.stream.IntStream;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.items.*;

public class ItemHelper {
	public static List<ItemStack> getNonEmptyStacks(ItemStackHandler handler) {
		return IntStream.range(0, handler.getSlots()).mapToObj(handler::getStackInSlot).filter(stack -> !stack.isEmpty()).toList();
	}
	public static void fillItemStackHandler(ItemContainerContents contents, ItemStackHandler handler) {
		List<ItemStack> stacks = contents.stream().toList();
		for (int i = 0; i < Math.min(stacks.size(), handler.getSlots()); i++) handler.setStackInSlot(i, stacks.get(i));
	}
}
