// Stand-in for Registrate.
package com.tterrag.registrate.util.entry;

import net.minecraft.resources.*;
import net.minecraft.world.inventory.*;
import net.neoforged.neoforge.registries.*;

public class MenuEntry<T extends AbstractContainerMenu> extends DeferredHolder<MenuType<?>, MenuType<T>> {
	public MenuEntry(ResourceKey<MenuType<?>> key) { super(key); }
}
