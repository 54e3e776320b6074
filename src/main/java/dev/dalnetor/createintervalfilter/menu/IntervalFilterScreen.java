/*
 * Client-side screen for IntervalFilterMenu that draws its own texture and adds controls for
 * execution mode, data matching, interval, offset and placement method. Each control first updates
 * the matching public field on the local menu, so the screen reflects the change at once, then
 * sends an IntervalFilterPacket carrying an option and an integer. Enum choices travel as
 * ordinals. Button enabling and tooltips come from the overridden hooks, which compare against
 * those menu fields.
 */
package dev.dalnetor.createintervalfilter.menu;

import com.simibubi.create.content.logistics.filter.AbstractFilterScreen;
import com.simibubi.create.foundation.gui.AllGuiTextures;
import com.simibubi.create.foundation.gui.AllIcons;
import com.simibubi.create.foundation.gui.widget.IconButton;
import com.simibubi.create.foundation.gui.widget.Label;
import com.simibubi.create.foundation.gui.widget.ScrollInput;
import com.simibubi.create.foundation.gui.widget.SelectionScrollInput;
import com.simibubi.create.foundation.utility.CreateLang;

import dev.dalnetor.createintervalfilter.item.ExecutionMode;
import dev.dalnetor.createintervalfilter.item.PlacementMethod;
import dev.dalnetor.createintervalfilter.network.IntervalFilterPacket;

import java.util.Arrays;
import java.util.List;

import net.createmod.catnip.gui.element.GuiGameElement;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.network.PacketDistributor;

@OnlyIn(Dist.CLIENT)
public class IntervalFilterScreen extends AbstractFilterScreen<IntervalFilterMenu>
{
	private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("createintervalfilter", "textures/gui/interval_filter.png");
	private static final String CREATE_PREFIX = "gui.filter.";
	private static final String INTERVAL_PREFIX = "createintervalfilter.gui.interval_filter.";

	/**
	 * The respect/ignore labels reuse Create's own filter translation keys through CreateLang,
	 * while the execution-mode texts use this mod's key prefix.
	 */
	private final Component respectDataN = CreateLang.translateDirect(CREATE_PREFIX + "respect_data");
	private final Component respectDataDESC = CreateLang.translateDirect(CREATE_PREFIX + "respect_data.description");
	private final Component ignoreDataN = CreateLang.translateDirect(CREATE_PREFIX + "ignore_data");
	private final Component ignoreDataDESC = CreateLang.translateDirect(CREATE_PREFIX + "ignore_data.description");

	private final Component strictN = Component.translatable(INTERVAL_PREFIX + "strict");
	private final Component strictDESC = Component.translatable(INTERVAL_PREFIX + "strict.description");
	private final Component bestEffortN = Component.translatable(INTERVAL_PREFIX + "best_effort");
	private final Component bestEffortDESC = Component.translatable(INTERVAL_PREFIX + "best_effort.description");

	private IconButton respectNBT;
	private IconButton ignoreNBT;

	private IconButton strict;
	private IconButton bestEffort;

	public IntervalFilterScreen(IntervalFilterMenu menu, Inventory inv, Component title)
	{
		super(menu, inv, title, AllGuiTextures.FILTER);
	}

	@Override
	protected void init()
	{
		setWindowOffset(-11, 7);
		super.init();

		int x = leftPos;
		int y = topPos;

		// All four buttons share the row at y + 75. Strict and best-effort are 18 pixels apart,
		// and the data pair starts 24 pixels further on, at x + 60.
		this.strict = new IconButton(x + 18, y + 75, AllIcons.I_TARGET);
		strict.withCallback(() ->
		{
			this.menu.executionMode = ExecutionMode.STRICT;
			// The mode is sent as its ordinal, so the integer depends on ExecutionMode's
			// declaration order.
			PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.SET_EXECUTION_MODE, ExecutionMode.STRICT.ordinal()));
		});
		strict.setToolTip(strictN);

		this.bestEffort = new IconButton(x + 36, y + 75, AllIcons.I_REFRESH);
		bestEffort.withCallback(() ->
		{
			this.menu.executionMode = ExecutionMode.BEST_EFFORT;
			PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.SET_EXECUTION_MODE, ExecutionMode.BEST_EFFORT.ordinal()));
		});
		bestEffort.setToolTip(bestEffortN);

		this.respectNBT = new IconButton(x + 60, y + 75, AllIcons.I_RESPECT_NBT);
		respectNBT.withCallback(() -> {
			this.menu.respectNBT = true;
			// Respect and ignore are separate options, so the integer argument carries nothing and
			// is just 0.
			PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.RESPECT_DATA, 0));
		});
		respectNBT.setToolTip(respectDataN);

		this.ignoreNBT = new IconButton(x + 78, y + 75, AllIcons.I_IGNORE_NBT);
		ignoreNBT.withCallback(() -> {
			this.menu.respectNBT = false;
			PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.IGNORE_DATA, 0));
		});
		ignoreNBT.setToolTip(ignoreDataN);

		addRenderableWidgets(
				respectNBT, ignoreNBT,
				strict, bestEffort);

		// Interval widget
		Label intervalLabel = new Label(x + 89, y + 38, Component.empty()).colored(0xF3EBDE).withShadow();
		addRenderableWidget(intervalLabel);
		// The scroll starts from the menu's current interval and shows its value in the label
		// beside it. On every change it stores the value locally and sends SET_INTERVAL.
		ScrollInput intervalScroll = new ScrollInput(x + 86, y + 33, 18, 18).withRange(1, 65)
				.titled(Component.translatable(INTERVAL_PREFIX + "interval"))
				.addHint(Component.translatable(INTERVAL_PREFIX + "interval.description"))
				.setState(menu.interval).writingTo(intervalLabel)
				.calling(i -> {
					menu.interval = i;
					PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.SET_INTERVAL, i));
				});
		addRenderableWidget(intervalScroll);

		// Offset widget
		Label offsetLabel = new Label(x + 111, y + 38, Component.empty()).colored(0xF3EBDE).withShadow();
		addRenderableWidget(offsetLabel);
		// Offset works like interval, but its range starts at 0, matching the lower clamp in the
		// menu's saveData.
		ScrollInput offsetScroll = new ScrollInput(x + 108, y + 33, 18, 18).withRange(0, 17)
				.titled(Component.translatable(INTERVAL_PREFIX + "offset"))
				.addHint(Component.translatable(INTERVAL_PREFIX + "offset.description"))
				.setState(menu.offset).writingTo(offsetLabel)
				.calling(i -> {
					menu.offset = i;
					PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.SET_OFFSET, i));
				});
		addRenderableWidget(offsetScroll);

		// Placement method widget
		Label placementLabel = new Label(x + 133, y + 38, Component.empty()).colored(0xF3EBDE).withShadow();
		addRenderableWidget(placementLabel);
		SelectionScrollInput placementScroll = new SelectionScrollInput(x + 130, y + 33, 61, 18);
		// An option's position is both the value sent and the index into PlacementMethod.values(),
		// so this list must stay in enum order: index 0 sequential, 1 random.
		placementScroll.forOptions(Arrays.asList(
				Component.translatable(INTERVAL_PREFIX + "sequential"),
				Component.translatable(INTERVAL_PREFIX + "random")
		)).titled(Component.translatable(INTERVAL_PREFIX + "placement_mode"))
				.addHint(Component.translatable(INTERVAL_PREFIX + "placement_mode.description"))
				.setState(menu.placementMethod.ordinal()).writingTo(placementLabel)
				.calling(i -> {
					menu.placementMethod = PlacementMethod.values()[i];
					PacketDistributor.sendToServer(new IntervalFilterPacket(IntervalFilterPacket.Option.SET_PLACEMENT_METHOD, i));
				});
		addRenderableWidget(placementScroll);

		handleIndicators();
	}

	@Override
	protected void renderBg(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
		// The player inventory is centred horizontally and placed 4 pixels below the background;
		// the filter texture is then blitted at full size from the top-left corner.
		int invX = getLeftOfCentered(AllGuiTextures.PLAYER_INVENTORY.getWidth());
		int invY = topPos + background.getHeight() + 4;
		renderPlayerInventory(graphics, invX, invY);

		int x = leftPos;
		int y = topPos;

		graphics.blit(TEXTURE, x, y, 0, 0, background.getWidth(), background.getHeight(), background.getWidth(), background.getHeight());

		// The title is centred within the background width less 8 pixels. For example, a 200-wide
		// background and a 40-wide title give x + 96 - 20 = x + 76.
		graphics.drawString(font, title, x + (background.getWidth() - 8) / 2 - font.width(title) / 2, y + 4, getTitleColor(), false);
		// The filter item is drawn at four times scale, 8 pixels right of the background, 52
		// pixels above its bottom edge, at depth -200.
		GuiGameElement.of(menu.contentHolder).<GuiGameElement.GuiRenderBuilder>at(x + background.getWidth() + 8, y + background.getHeight() - 52, -200).scale(4).render(graphics);
	}

	@Override
	protected List<IconButton> getTooltipButtons()
	{
		// Listed in the same order as the descriptions returned by getTooltipDescriptions.
		return Arrays.asList(
				respectNBT, ignoreNBT,
				strict, bestEffort
		);
	}

	@Override
	protected List<MutableComponent> getTooltipDescriptions()
	{
		return Arrays.asList(
				respectDataDESC.plainCopy(), ignoreDataDESC.plainCopy(),

				strictDESC.copy(), bestEffortDESC.copy()
		);
	}

	@Override
	protected boolean isButtonEnabled(IconButton button)
	{
		// A button is enabled only while its state is not already active. For example, with
		// executionMode STRICT, strict returns false and bestEffort returns true. Any other button
		// stays enabled.
		if (button== respectNBT)
			return !menu.respectNBT;
		else if (button==ignoreNBT)
			return menu.respectNBT;
		else if (button == strict)
			return menu.executionMode != ExecutionMode.STRICT;
		else if ( button == bestEffort)
			return menu.executionMode != ExecutionMode.BEST_EFFORT;
		return true;
	}

	@Override
	protected int getTitleColor()
	{
		return 0x303030;
	}
}
