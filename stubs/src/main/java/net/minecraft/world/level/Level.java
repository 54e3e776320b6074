// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.state.*;

public class Level {
	public final Random random = new Random();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, BlockState.AIR); }
	/**
	 * Unlike Minecraft, no block updates follow.
	 */
	public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
}
