// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	/**
	 * Unlike Minecraft, this stub ignores the item properties.
	 */
	public Item(Properties properties) { }
	public Item asItem() { return this; }
	public String getDescriptionId() { ResourceLocation id = BuiltInRegistries.ITEM.getKey(this); return "item." + id.namespace() + "." + id.path(); }
	public void use(Level level, Player player, InteractionHand hand) { }
	public void appendHoverText(ItemStack stack, List<Component> tooltip) { }
	public static class Properties { }
}
