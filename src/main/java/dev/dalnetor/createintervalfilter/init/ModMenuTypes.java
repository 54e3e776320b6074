/*
 * Registers the interval filter menu type on the shared registrate, pairing the menu constructor
 * with its screen.
 */
package dev.dalnetor.createintervalfilter.init;

import com.tterrag.registrate.util.entry.MenuEntry;

import dev.dalnetor.createintervalfilter.CreateIntervalFilter;
import dev.dalnetor.createintervalfilter.menu.IntervalFilterMenu;
import dev.dalnetor.createintervalfilter.menu.IntervalFilterScreen;

public class ModMenuTypes {
    public static final MenuEntry<IntervalFilterMenu> INTERVAL_FILTER = CreateIntervalFilter.REGISTRATE
            .menu("interval_filter", IntervalFilterMenu::new, () -> IntervalFilterScreen::new)
            .register();

    public ModMenuTypes() { }
    /**
     * Empty; calling it loads the class so INTERVAL_FILTER is registered.
     */
    public static void register() { }
}
