// Stand-in for Minecraft.
package net.minecraft.world.inventory;

import com.simibubi.create.content.logistics.filter.AbstractFilterScreen;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * Unlike Minecraft's MenuType, this stub also carries the screen constructor.
 */
public record MenuType<T extends AbstractContainerMenu>(Factory<T> factory, ScreenConstructor<T> screen) {
	public T create(int id, Inventory inv, RegistryFriendlyByteBuf extraData) { return factory.create(id, inv, extraData); }
	public interface Factory<T> {
		T create(int id, Inventory inv, RegistryFriendlyByteBuf extraData);
	}
	public interface ScreenConstructor<M> {
		AbstractFilterScreen<?> create(M menu, Inventory inv, Component title);
	}
}
