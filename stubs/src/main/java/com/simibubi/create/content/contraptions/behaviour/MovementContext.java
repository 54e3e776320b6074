// Stand-in for Create.
package com.simibubi.create.content.contraptions.behaviour;

import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.content.logistics.filter.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class MovementContext {
	public final Level world;
	public final Contraption contraption;
	public final CompoundTag data = new CompoundTag();
	public Object temporaryData;
	private final FilterItemStack filter;
	public MovementContext(Level world, Contraption contraption, ItemStack filter) {
		this.world = world;
		this.contraption = contraption;
		this.filter = FilterItemStack.of(filter);
	}
	/**
	 * Returns the constructor's filter; Create reads it from saved block data.
	 */
	public FilterItemStack getFilterFromBE() { return filter; }
}
