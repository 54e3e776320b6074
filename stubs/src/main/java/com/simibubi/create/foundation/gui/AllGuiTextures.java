// Stand-in for Create.
package com.simibubi.create.foundation.gui;

public enum AllGuiTextures {
	FILTER(200, 100),
	PLAYER_INVENTORY(176, 108);
	private final int width;
	private final int height;
	AllGuiTextures(int width, int height) { this.width = width; this.height = height; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
