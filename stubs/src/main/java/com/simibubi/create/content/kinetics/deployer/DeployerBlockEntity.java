// Stand-in for Create.
package com.simibubi.create.content.kinetics.deployer;

import com.simibubi.create.content.kinetics.base.*;
import com.simibubi.create.foundation.blockEntity.behaviour.filtering.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class DeployerBlockEntity extends KineticBlockEntity {
	protected FilteringBehaviour filtering = new FilteringBehaviour();
	public State state = State.WAITING;
	public DeployerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
	public FilteringBehaviour getFiltering() { return filtering; }
	/**
	 * Only sets the state; Create's also sets reach and timer.
	 */
	public void start() { state = State.EXPANDING; }
	public enum State { WAITING, EXPANDING }
	public enum Mode { USE }
}
