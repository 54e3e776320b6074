// Stand-in for Create.
package com.simibubi.create.foundation.gui.widget;

import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.*;

public class ScrollInput extends AbstractWidget {
	protected int min, max, state;
	protected Label displayLabel;
	private Consumer<Integer> onScroll = i -> { };
	public ScrollInput(int x, int y, int width, int height) { super(x, y, width, height); }
	public ScrollInput withRange(int min, int max) {
		this.min = min;
		this.max = max;
		return setState(state);
	}
	/**
	 * Title and hint are dropped here; Create shows them in the tooltip.
	 */
	public ScrollInput titled(MutableComponent title) { return this; }
	public ScrollInput addHint(MutableComponent hint) { return this; }
	public ScrollInput calling(Consumer<Integer> onScroll) { this.onScroll = onScroll; return this; }
	public ScrollInput writingTo(Label label) { displayLabel = label; return setState(state); }
	public ScrollInput setState(int state) {
		this.state = Math.clamp(state, min, max - 1);
		if (displayLabel != null) displayLabel.text = getLabelText();
		return this;
	}
	protected Component getLabelText() { return Component.literal(String.valueOf(state)); }
	public void mouseScrolled(double scrollY) {
		int prior = state;
		setState(state + (int) Math.signum(scrollY));
		if (state != prior) onScroll.accept(state);
	}
}
