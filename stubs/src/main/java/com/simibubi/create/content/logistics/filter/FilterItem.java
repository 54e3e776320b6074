// Stand-in for Create.
package com.simibubi.create.content.logistics.filter;

import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class FilterItem extends Item implements MenuProvider {
	protected FilterItem(Properties properties) { super(properties); }
	/**
	 * Always opens the menu, whereas Create's use skips the client side and sneaking players.
	 */
	public void use(Level level, Player player, InteractionHand hand) {
		player.openMenu(this, buffer -> ItemStack.STREAM_CODEC.encode(buffer, player.getMainHandItem()));
	}
	public void appendHoverText(ItemStack stack, List<Component> tooltip) { tooltip.addAll(makeSummary(stack)); }
	public Component getDisplayName() { return Component.translatable(getDescriptionId()); }
	public abstract List<Component> makeSummary(ItemStack filter);
	public abstract FilterItemStack makeStackWrapper(ItemStack filter);
}
