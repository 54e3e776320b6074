// Stand-in for NeoForge.
package net.neoforged.neoforge.items;

import net.minecraft.world.inventory.Slot;

public class SlotItemHandler extends Slot {
	public SlotItemHandler(ItemStackHandler itemHandler, int index, int x, int y) { super(itemHandler.stacks, index, x, y); }
}
