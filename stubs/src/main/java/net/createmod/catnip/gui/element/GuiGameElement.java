// Stand-in for Catnip.
package net.createmod.catnip.gui.element;

import net.minecraft.client.gui.*;
import net.minecraft.world.item.*;

public class GuiGameElement {
	public static GuiRenderBuilder of(ItemStack stack) { return new GuiRenderBuilder(); }
	public static class GuiRenderBuilder {
		public <T extends GuiRenderBuilder> T at(float x, float y, float z) { return (T) this; }
		public GuiRenderBuilder scale(double scale) { return this; }
		/**
		 * Draws nothing here, unlike Catnip.
		 */
		public void render(GuiGraphics graphics) { }
	}
}
