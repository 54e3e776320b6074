// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.function.*;
import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class Player {
	private final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	private int containerCounter;
	public Inventory getInventory() { return inventory; }
	public ItemStack getMainHandItem() { return inventory.items.get(inventory.selected); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { inventory.items.set(inventory.selected, stack); }
	/**
	 * Builds the server menu and, from the buffer, the client menu and screen at once, with no
	 * network in between.
	 */
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		containerMenu = provider.createMenu(++containerCounter, inventory, this);
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		extraData.accept(buffer);
		MenuType type = containerMenu.getType();
		Minecraft.getInstance().player = this;
		Minecraft.getInstance().setScreen(type.screen().create(type.create(containerCounter, inventory, buffer), inventory, provider.getDisplayName()));
	}
	public void closeContainer() {
		containerMenu.removed(this);
		containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}
}
