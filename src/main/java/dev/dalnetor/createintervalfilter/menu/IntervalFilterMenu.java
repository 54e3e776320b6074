/*
 * Backs the interval filter's GUI: a six-slot ghost inventory filled from the filter item's
 * FILTER_ITEMS component, plus public fields for data matching, interval, offset, execution mode
 * and placement method. initAndReadInventory copies those values off the item, using defaults
 * where a component is absent. The screen changes the fields, and saveData writes them back onto
 * the item with interval and offset clamped. The player inventory offsets and slot positions have
 * to line up with the drawn texture.
 */
package dev.dalnetor.createintervalfilter.menu;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.filter.AbstractFilterMenu;
import com.simibubi.create.foundation.item.ItemHelper;

import dev.dalnetor.createintervalfilter.init.ModDataComponents;
import dev.dalnetor.createintervalfilter.item.ExecutionMode;
import dev.dalnetor.createintervalfilter.item.PlacementMethod;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public class IntervalFilterMenu extends AbstractFilterMenu {

	/**
	 * Mirrors the respect-data component; the screen reads it to decide which data button is
	 * enabled.
	 */
	public boolean respectNBT;
	public int interval;
	public int offset;
	public ExecutionMode executionMode;
	public PlacementMethod placementMethod;

	public IntervalFilterMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		super(type, id, inv, extraData);
	}

	public IntervalFilterMenu(MenuType<?> type, int id, Inventory inv, ItemStack stack) {
		super(type, id, inv, stack);
	}

	@Override
	protected int getPlayerInventoryXOffset() {
		return 38;
	}

	@Override
	protected int getPlayerInventoryYOffset() {
		return 121;
	}

	@Override
	protected void addFilterSlots() {
		// Two rows of three 18-pixel slots: indices 0-2 start at (23,25) and 3-5 at (23,43), so
		// slot 4 sits at x 23 + 18 = 41.
		int x = 23;
		int y = 25;

		for(int col = 0; col < 3; col++)
			addSlot(new SlotItemHandler(ghostInventory, col, x + col * 18, y));
		for(int col = 0; col < 3; col++)
			addSlot(new SlotItemHandler(ghostInventory, 3 + col, x + col * 18, y + 18));
	}

	@Override
	protected ItemStackHandler createGhostInventory() {
		// Size 6 matches the six slots added in addFilterSlots; an item without FILTER_ITEMS
		// yields an empty handler.
		ItemStackHandler handler = new ItemStackHandler(6);
		ItemContainerContents contents = contentHolder.getOrDefault(AllDataComponents.FILTER_ITEMS, ItemContainerContents.EMPTY);
		ItemHelper.fillItemStackHandler(contents, handler);
		return handler;
	}

	@Override
	protected void initAndReadInventory(ItemStack filterItem) {
		super.initAndReadInventory(filterItem);

		// Missing components fall back to: data ignored, interval 1, offset 0, strict mode and
		// sequential placement.
		this.respectNBT = filterItem.getOrDefault(AllDataComponents.FILTER_ITEMS_RESPECT_NBT, false);

		this.interval = filterItem.getOrDefault(ModDataComponents.INTERVAL.get(), 1);
		this.offset = filterItem.getOrDefault(ModDataComponents.OFFSET.get(), 0);
		this.executionMode = filterItem.getOrDefault(ModDataComponents.EXECUTION_MODE.get(), ExecutionMode.STRICT);
		this.placementMethod = filterItem.getOrDefault(ModDataComponents.PLACEMENT_METHOD.get(), PlacementMethod.SEQUENTIAL);
	}

	@Override
	protected void saveData(ItemStack filterItem) {
		super.saveData(filterItem);

		filterItem.set(AllDataComponents.FILTER_ITEMS_RESPECT_NBT, respectNBT);

		// Clamped so a stored interval is at least 1 and an offset at least 0; e.g. an interval of
		// 0 is saved as 1.
		filterItem.set(ModDataComponents.INTERVAL.get(), Math.max(1, interval));
		filterItem.set(ModDataComponents.OFFSET.get(), Math.max(0, offset));
		filterItem.set(ModDataComponents.EXECUTION_MODE.get(), executionMode);
		filterItem.set(ModDataComponents.PLACEMENT_METHOD.get(), placementMethod);

		// When data is ignored and every ghost slot is empty, the respect flag just written is
		// removed again, so an unconfigured item carries no such component. Any filled slot, or
		// respecting data, keeps it.
		if (respectNBT) {
			return;
		}

		for (int i = 0; i < ghostInventory.getSlots(); i++)
			if (!ghostInventory.getStackInSlot(i).isEmpty())
				return;

		filterItem.remove(AllDataComponents.FILTER_ITEMS_RESPECT_NBT);
	}

}
