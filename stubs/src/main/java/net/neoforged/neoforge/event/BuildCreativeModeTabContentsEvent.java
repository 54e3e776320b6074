// Stand-in for NeoForge.
package net.neoforged.neoforge.event;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
	private final ResourceKey<CreativeModeTab> tabKey;
	private final List<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> entries = new ArrayList<>();
	public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, List<ItemStack> contents) {
		this.tabKey = tabKey;
		contents.forEach(stack -> entries.add(Map.entry(stack, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS)));
	}
	public ResourceKey<CreativeModeTab> getTabKey() { return tabKey; }
	public List<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> getEntries() { return entries; }
	public void insertAfter(ItemStack existing, ItemStack toInsert, CreativeModeTab.TabVisibility visibility) {
		for (int i = 0; i < entries.size(); i++) {
			if (ItemStack.isSameItemSameComponents(entries.get(i).getKey(), existing)) {
				// Unlike NeoForge, a stack already in the tab is not rejected, so duplicates get
				// added.
				entries.add(i + 1, Map.entry(toInsert, visibility));
				return;
			}
		}
		throw new IllegalArgumentException(existing + " is not in the tab");
	}
}
