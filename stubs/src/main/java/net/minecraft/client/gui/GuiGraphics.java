// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;

public class GuiGraphics {
	/**
	 * Draws nothing; throws for a missing texture, unlike Minecraft.
	 */
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		if (GuiGraphics.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalStateException("Missing texture " + texture);
	}
	public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) { }
}
