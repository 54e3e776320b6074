// Stand-in for Create.
package com.simibubi.create.foundation.gui.widget;

import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class Label extends AbstractWidget {
	public Component text;
	public Label(int x, int y, Component text) { super(x, y, 0, 0); this.text = text; }
	/**
	 * Colour is ignored here, unlike Create.
	 */
	public Label colored(int color) { return this; }
	public Label withShadow() { return this; }
}
