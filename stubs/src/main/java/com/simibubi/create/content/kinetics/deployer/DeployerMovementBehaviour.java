// Stand-in for Create.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.contraptions.behaviour.*;
import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.neoforge.items.*;

public class DeployerMovementBehaviour {
	public void visitNewPosition(MovementContext context, BlockPos pos) {
		tryGrabbingItem(context);
		activate(context, pos, getPlayer(context), DeployerBlockEntity.Mode.USE);
	}
	private void activate(MovementContext context, BlockPos pos, DeployerFakePlayer player, DeployerBlockEntity.Mode mode) {
		ItemStack held = player.getMainHandItem();
		// Only places a held block item into a replaceable block, whereas Create's deployer runs a
		// full item use.
		if (held.getItem() instanceof BlockItem && context.world.getBlockState(pos).canBeReplaced()) {
			context.world.setBlock(pos, new BlockState(held.getItem()));
			held.shrink(1);
		}
	}
	private void tryGrabbingItem(MovementContext context) {
		DeployerFakePlayer player = getPlayer(context);
		if (!player.getMainHandItem().isEmpty()) return;
		ItemStackHandler storage = context.contraption.getStorage().getAllItems();
		for (int i = 0; i < storage.getSlots(); i++) {
			ItemStack stack = storage.getStackInSlot(i);
			if (!stack.isEmpty() && context.getFilterFromBE().test(context.world, stack)) {
				player.setItemInHand(InteractionHand.MAIN_HAND, storage.extractItem(i, 1, false));
				return;
			}
		}
	}
	protected DeployerFakePlayer getPlayer(MovementContext context) {
		if (!(context.temporaryData instanceof DeployerFakePlayer)) context.temporaryData = new DeployerFakePlayer();
		return (DeployerFakePlayer) context.temporaryData;
	}
}
