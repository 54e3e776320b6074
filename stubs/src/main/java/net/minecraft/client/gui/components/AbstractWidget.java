// Stand-in for Minecraft: a widget that takes clicks and scrolls; where it is drawn plays no part here.
package net.minecraft.client.gui.components;

public abstract class AbstractWidget {
	public boolean active = true;
	protected AbstractWidget(int x, int y, int width, int height) { }
	public void onClick() { }
	public void mouseScrolled(double scrollY) { }
}
