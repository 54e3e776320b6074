// Stand-in for Minecraft: a slot over a list of stacks.
package net.minecraft.world.inventory;

import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Slot {
	private final List<ItemStack> container;
	private final int slot;
	public final int x, y;
	public Slot(List<ItemStack> container, int slot, int x, int y) { this.container = container; this.slot = slot; this.x = x; this.y = y; }
	public ItemStack getItem() { return container.get(slot); }
	public void set(ItemStack stack) { container.set(slot, stack); }
}
