// Stand-in for Minecraft.
package net.minecraft.core.registries;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
	private static final Map<ResourceLocation, Registry<?>> REGISTRY = new HashMap<>();
	public static final Registry<Item> ITEM = create(Registries.ITEM);
	public static final Registry<MenuType<?>> MENU = create(Registries.MENU);
	public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = create(Registries.DATA_COMPONENT_TYPE);
	private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
		Registry<T> registry = new Registry<>();
		REGISTRY.put(key.location(), registry);
		return registry;
	}
	/**
	 * Only these three registries exist here; any other name gives null.
	 */
	public static <T> Registry<T> get(ResourceLocation registryName) { return (Registry<T>) REGISTRY.get(registryName); }
}
