// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemTags {
	public static final TagKey<Item> WOOL = new TagKey<>(Registries.ITEM, ResourceLocation.parse("wool"));
}
