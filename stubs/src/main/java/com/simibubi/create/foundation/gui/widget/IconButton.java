// Stand-in for Create.
package com.simibubi.create.foundation.gui.widget;

import java.util.*;
import com.simibubi.create.foundation.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public class IconButton extends AbstractWidget {
	private final List<Component> toolTip = new ArrayList<>();
	private Runnable callback = () -> { };
	/**
	 * The icon is ignored here; Create's button keeps and draws it.
	 */
	public IconButton(int x, int y, AllIcons icon) { super(x, y, 18, 18); }
	public IconButton withCallback(Runnable callback) { this.callback = callback; return this; }
	public void setToolTip(Component text) { toolTip.clear(); toolTip.add(text); }
	public List<Component> getToolTip() { return toolTip; }
	public void onClick() { callback.run(); }
}
