// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.world.item.*;

public record BlockState(Item block) {
	public static final BlockState AIR = new BlockState(null);
	/**
	 * Unlike Minecraft, only air counts as replaceable.
	 */
	public boolean canBeReplaced() { return block == null; }
}
