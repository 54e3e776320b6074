// Stand-in for Create.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class KineticBlockEntity {
	private boolean virtualMode;
	/**
	 * Ignores all arguments, unlike Create's constructor.
	 */
	public KineticBlockEntity(BlockEntityType<?> typeIn, BlockPos pos, BlockState state) { }
	public void markVirtual() { virtualMode = true; }
	public boolean isVirtual() { return virtualMode; }
}
