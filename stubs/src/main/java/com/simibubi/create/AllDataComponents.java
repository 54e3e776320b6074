// Stand-in for Create.
package com.simibubi.create;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.component.*;

public class AllDataComponents {
	public static final DataComponentType<ItemContainerContents> FILTER_ITEMS = register("filter_items",
			DataComponentType.<ItemContainerContents>builder().persistent(ItemContainerContents.CODEC).networkSynchronized(ItemContainerContents.STREAM_CODEC));
	public static final DataComponentType<Boolean> FILTER_ITEMS_RESPECT_NBT = register("filter_items_respect_nbt",
			DataComponentType.<Boolean>builder().persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));
	private static <T> DataComponentType<T> register(String name, DataComponentType.Builder<T> builder) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, ResourceLocation.fromNamespaceAndPath("create", name), builder.build());
	}
}
