// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.gui.*;
import com.simibubi.create.content.logistics.filter.AbstractFilterScreen;
import net.minecraft.world.entity.player.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	public Player player;
	public AbstractFilterScreen<?> screen;
	public static Minecraft getInstance() { return INSTANCE; }
	/**
	 * Sizes each screen at a fixed 400 by 300.
	 */
	public void setScreen(AbstractFilterScreen<?> screen) { this.screen = screen; if (screen != null) screen.init(this, 400, 300); }
}
