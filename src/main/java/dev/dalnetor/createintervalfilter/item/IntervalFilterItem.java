/*
 * Implements a Create filter item whose six slots hold items, plus four settings read from data
 * components with fallback defaults. makeSummary turns those settings and the slot contents into
 * tooltip lines, createMenu opens the configuration menu on the main-hand stack, and
 * makeStackWrapper yields the matcher used in filtering. The matcher copies the non-empty slots in
 * order. While ACTIVE_SLOT_INDEX is set on the calling thread, it tests only the entry at that
 * index; otherwise any entry may match.
 */
package dev.dalnetor.createintervalfilter.item;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.logistics.filter.FilterItem;
import com.simibubi.create.content.logistics.filter.FilterItemStack;
import com.simibubi.create.foundation.item.ItemHelper;

import dev.dalnetor.createintervalfilter.init.ModDataComponents;
import dev.dalnetor.createintervalfilter.init.ModMenuTypes;
import dev.dalnetor.createintervalfilter.menu.IntervalFilterMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The item for the interval filter type.
 * <p>
 * This class handles the code for all of the filter item's properties and methods, most notably its tooltip summary,
 * its menu and how the filter "behaves" in using its configurable properties when working as a logistics item filter.
 */
public class IntervalFilterItem extends FilterItem {
    // When set, filter tests only match against the contained item at this index; when null, any contained item matches
    public static final ThreadLocal<Integer> ACTIVE_SLOT_INDEX = new ThreadLocal<>();

    public IntervalFilterItem(Properties properties) {
        super(properties);
    }

    /**
     * Absent components fall back to the defaults used here and in the getters below: interval 1,
     * offset 0, STRICT, SEQUENTIAL.
     */
    public static int getInterval(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.INTERVAL.get(), 1);
    }

    public static int getOffset(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.OFFSET.get(), 0);
    }

    public static ExecutionMode getExecutionMode(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.EXECUTION_MODE.get(), ExecutionMode.STRICT);
    }

    public static PlacementMethod getPlacementMethod(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.PLACEMENT_METHOD.get(), PlacementMethod.SEQUENTIAL);
    }

    @Override
    public List<Component> makeSummary(ItemStack filter) {
        final String CIF_GUI_PREFIX = "createintervalfilter.gui.interval_filter.";
        List<Component> list = new ArrayList<>();
        ItemStackHandler filterItems = getItemStackHandler(filter);

        int interval = getInterval(filter);
        int offset = getOffset(filter);
        ExecutionMode executionMode = getExecutionMode(filter);

        MutableComponent offsetTooltip = Component.empty();
        if (offset > 0) {
            offsetTooltip = Component.translatable("item.createintervalfilter.interval_filter.tooltip.offset", offset);
        }
        // The plural suffix is chosen from the interval, e.g. 1 gives "" and 3 gives "s"; the
        // offset part, empty when offset is 0, gets a leading space only when present.
        list.add(Component.translatable("item.createintervalfilter.interval_filter.tooltip.interval", interval, interval == 1 ?
                "" : "s").append(offsetTooltip.equals(Component.empty()) ? offsetTooltip : Component.literal(" ").append(offsetTooltip)).withStyle(ChatFormatting.AQUA));

        MutableComponent executionModeTooltip;
        if (executionMode == ExecutionMode.STRICT) {
            executionModeTooltip = Component.translatable(CIF_GUI_PREFIX + "strict");
        } else {
            executionModeTooltip = Component.translatable(CIF_GUI_PREFIX + "best_effort");
        }
        PlacementMethod placementMethod = getPlacementMethod(filter);
        int nonEmptyCount = 0;
        for (int i = 0; i < filterItems.getSlots(); i++) {
            if (!filterItems.getStackInSlot(i).isEmpty()) {
                nonEmptyCount++;
            }
        }
        MutableComponent placementMethodTooltip = Component.empty();
        // The placement method part appears only with two or more filled slots; with one or none,
        // only the execution mode is shown.
        if (nonEmptyCount > 1) {
            if (placementMethod == PlacementMethod.SEQUENTIAL) {
                placementMethodTooltip = Component.translatable(CIF_GUI_PREFIX + "sequential");
            } else {
                placementMethodTooltip = Component.translatable(CIF_GUI_PREFIX + "random");
            }
        }
        list.add(executionModeTooltip.copy().append(placementMethodTooltip.equals(Component.empty()) ? placementMethodTooltip :
                Component.literal(" ").append(placementMethodTooltip)).withStyle(ChatFormatting.DARK_AQUA));

        int count = 0;
        for (int i = 0; i < filterItems.getSlots(); i++) {
            // At most four names are listed. If filled slots remain after the fourth, the loop stops
            // with "- ...".
            if (count > 3 && count < nonEmptyCount) {
                list.add(Component.literal("- ...").withStyle(ChatFormatting.DARK_GRAY));
                break;
            }
            ItemStack filterStack = filterItems.getStackInSlot(i);
            if (!filterStack.isEmpty()) {
                list.add(Component.literal("- ").append(filterStack.getHoverName()).withStyle(ChatFormatting.GRAY));
                count++;
            }
        }

        // An untouched filter (no items, interval 1, offset 0, STRICT) produces no summary at all;
        // count being 0 already implies nonEmptyCount is 0.
        if (count == 0 && interval == 1 && offset == 0 && executionMode == ExecutionMode.STRICT && nonEmptyCount <= 1) {
            return Collections.emptyList();
        }

        return list;
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        // The menu is always built on the player's main-hand stack.
        return new IntervalFilterMenu(ModMenuTypes.INTERVAL_FILTER.get(), id, inv, player.getMainHandItem());
    }

    /**
     * Contents live in Create's shared FILTER_ITEMS component, the same one getItemStackHandler
     * reads.
     */
    public DataComponentType<?> getComponentType() {
        return AllDataComponents.FILTER_ITEMS;
    }

    @Override
    public FilterItemStack makeStackWrapper(ItemStack filter) {
        return new IntervalFilterItemStack(filter);
    }

    /**
     * Only filled slots are returned, so array positions no longer match slot numbers once a gap
     * exists.
     */
    public ItemStack[] getFilterItems(ItemStack stack) {
        return ItemHelper.getNonEmptyStacks(getItemStackHandler(stack)).toArray(ItemStack[]::new);
    }

    public ItemStackHandler getItemStackHandler(ItemStack stack) {
        // Always six slots. A stack without FILTER_ITEMS yields six empty slots, and changes made
        // to the returned handler are not written back to the stack by this method.
        ItemStackHandler handler = new ItemStackHandler(6);
        ItemContainerContents contents = stack.getOrDefault(AllDataComponents.FILTER_ITEMS, ItemContainerContents.EMPTY);
        ItemHelper.fillItemStackHandler(contents, handler);
        return handler;
    }

    /**
     * Responsible for helping with the "actual" filtering logic. Tests for item equivalences against the filter.
     */
    public static class IntervalFilterItemStack extends FilterItemStack {
        /**
         * Filled slots in slot order, so index 1 is the second filled slot, e.g. slot 2 when slots
         * 0 and 2 are filled. ACTIVE_SLOT_INDEX indexes this list.
         */
        public List<FilterItemStack> containedItems;
        public boolean shouldRespectNBT;

        public IntervalFilterItemStack(ItemStack filter) {
            super(filter);
            boolean hasFilterItems = filter.has(AllDataComponents.FILTER_ITEMS);
            this.containedItems = new ArrayList<>();
            ItemStackHandler items = ((IntervalFilterItem) filter.getItem()).getItemStackHandler(filter);

            for (int i = 0; i < items.getSlots(); i++) {
                ItemStack stackInSlot = items.getStackInSlot(i);
                if (!stackInSlot.isEmpty()) {
                    this.containedItems.add(FilterItemStack.of(stackInSlot));
                }
            }

            // NBT matching requires both the contents component and Create's respect-NBT flag; the
            // flag defaults to false.
            this.shouldRespectNBT = hasFilterItems && filter.getOrDefault(AllDataComponents.FILTER_ITEMS_RESPECT_NBT, false);
        }

        @Override
        public boolean test(Level world, ItemStack stack, boolean matchNBT) { // Override equivalence test method
            Integer activeSlot = ACTIVE_SLOT_INDEX.get();
            if (activeSlot != null) {
                // An index past the list, e.g. 2 with two contained items, matches nothing rather
                // than falling back to any entry.
                if (activeSlot < this.containedItems.size()) {
                    return this.containedItems.get(activeSlot).test(world, stack, this.shouldRespectNBT);
                } else {
                    return false;
                }
            }

            // With no active slot, the first matching entry wins; an empty filter matches nothing.
            for (FilterItemStack filterItemStack : this.containedItems) {
                if (filterItemStack.test(world, stack, this.shouldRespectNBT)) {
                    return true;
                }
            }

            return false;
        }
    }
}
