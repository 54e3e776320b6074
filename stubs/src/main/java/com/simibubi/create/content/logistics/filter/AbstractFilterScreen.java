// Stand-in for Create (with Minecraft's container screen base).
package com.simibubi.create.content.logistics.filter;

import java.util.*;
import com.simibubi.create.foundation.gui.*;
import com.simibubi.create.foundation.gui.widget.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;

public abstract class AbstractFilterScreen<F extends AbstractFilterMenu> {
	public final F menu;
	protected final Component title;
	protected final AllGuiTextures background;
	public final List<AbstractWidget> renderables = new ArrayList<>();
	private int windowXOffset, windowYOffset;
	protected Font font;
	protected int width, height, leftPos, topPos;
	protected AbstractFilterScreen(F menu, Inventory inv, Component title, AllGuiTextures background) {
		this.menu = menu;
		this.title = title;
		this.background = background;
	}
	public void init(Minecraft minecraft, int width, int height) {
		this.font = minecraft.font;
		this.width = width;
		this.height = height;
		init();
		List<IconButton> buttons = getTooltipButtons();
		for (int i = 0; i < buttons.size(); i++) buttons.get(i).getToolTip().add(getTooltipDescriptions().get(i));
	}
	protected void init() {
		leftPos = (width - background.getWidth()) / 2 + windowXOffset;
		topPos = (height - background.getHeight() - 4 - AllGuiTextures.PLAYER_INVENTORY.getHeight()) / 2 + windowYOffset;
	}
	protected void setWindowOffset(int xOffset, int yOffset) { windowXOffset = xOffset; windowYOffset = yOffset; }
	protected <W extends AbstractWidget> W addRenderableWidget(W widget) { renderables.add(widget); return widget; }
	protected void addRenderableWidgets(AbstractWidget... widgets) { renderables.addAll(List.of(widgets)); }
	protected int getLeftOfCentered(int textureWidth) { return (width - textureWidth) / 2; }
	/**
	 * Empty here; Create's screens draw the player inventory background and label.
	 */
	protected void renderPlayerInventory(GuiGraphics graphics, int x, int y) { }
	/**
	 * Only calls renderBg, whereas Minecraft's container screen also draws widgets, slots and
	 * tooltips.
	 */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { renderBg(graphics, partialTick, mouseX, mouseY); }
	protected void handleIndicators() { for (IconButton button : getTooltipButtons()) button.active = isButtonEnabled(button); }
	public void click(AbstractWidget widget) {
		if (widget.active) widget.onClick();
		handleIndicators();
	}
	protected abstract void renderBg(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
	protected abstract List<IconButton> getTooltipButtons();
	protected abstract List<MutableComponent> getTooltipDescriptions();
	protected abstract boolean isButtonEnabled(IconButton button);
	protected abstract int getTitleColor();
}
