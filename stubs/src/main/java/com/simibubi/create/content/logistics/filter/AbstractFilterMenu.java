// Stand-in for Create.
package com.simibubi.create.content.logistics.filter;

import java.util.stream.IntStream;
import com.simibubi.create.*;
import net.minecraft.network.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.neoforged.neoforge.items.*;

public abstract class AbstractFilterMenu extends AbstractContainerMenu {
	public ItemStack contentHolder;
	protected ItemStackHandler ghostInventory;
	protected AbstractFilterMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
		this(type, id, inv, ItemStack.STREAM_CODEC.decode(extraData));
	}
	protected AbstractFilterMenu(MenuType<?> type, int id, Inventory inv, ItemStack contentHolder) {
		super(type, id);
		this.contentHolder = contentHolder;
		initAndReadInventory(contentHolder);
		// The inventory rows, then the hotbar 4 pixels lower.
		for (int i = 0; i < 36; i++) addSlot(new Slot(inv.items, (i + 9) % 36, getPlayerInventoryXOffset() + i % 9 * 18, getPlayerInventoryYOffset() + i / 9 * 18 + i / 27 * 4));
		addFilterSlots();
	}
	protected abstract int getPlayerInventoryXOffset();
	protected abstract int getPlayerInventoryYOffset();
	protected abstract void addFilterSlots();
	protected abstract ItemStackHandler createGhostInventory();
	protected void initAndReadInventory(ItemStack filterItem) { ghostInventory = createGhostInventory(); }
	protected void saveData(ItemStack filterItem) {
		filterItem.set(AllDataComponents.FILTER_ITEMS, ItemContainerContents.fromItems(IntStream.range(0, ghostInventory.getSlots()).mapToObj(ghostInventory::getStackInSlot).toList()));
	}
	/**
	 * Unlike Create, the base removed is not called first.
	 */
	public void removed(Player player) { saveData(contentHolder); }
}
