// Stand-in for Create.
package com.simibubi.create.foundation.item;

import net.createmod.catnip.lang.*;
import net.minecraft.world.item.*;

public class ItemDescription {
	public static class Modifier {
		/**
		 * Does nothing here, unlike Create.
		 */
		public Modifier(Item item, FontHelper.Palette palette) { }
	}
}
