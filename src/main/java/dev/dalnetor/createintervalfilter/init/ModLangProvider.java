/*
 * Fills Registrate's language provider with the English text for the interval filter: two tooltip
 * format strings, then a label and a description for each screen entry, read from a flat table.
 */
package dev.dalnetor.createintervalfilter.init;

import com.tterrag.registrate.providers.RegistrateLangProvider;

// English for every createintervalfilter key the code reads. Registrate names the item from its id.
public class ModLangProvider {
    /**
     * Read in threes: key suffix, label, description. The length must stay a multiple of three, or
     * the loop reads past the end.
     */
    private static final String[] GUI = {
            "strict", "Strict", "Acts only at due positions.",
            "best_effort", "Best Effort", "Retries a failed placement at the next positions.",
            "sequential", "Sequential", "Uses the items in slot order.",
            "random", "Random", "Uses the items at random.",
            "interval", "Interval", "Acts once every this many positions.",
            "offset", "Offset", "Positions skipped before the first.",
            "placement_mode", "Placement Method", "The order the items are used in."
    };

    public static void provide(RegistrateLangProvider provider) {
        // Arguments: the interval, then "s" or "" to pluralise the unit.
        provider.add("item.createintervalfilter.interval_filter.tooltip.interval", "Every %s position%s");
        provider.add("item.createintervalfilter.interval_filter.tooltip.offset", "(offset %s)");
        for (int i = 0; i < GUI.length; i += 3) {
            // Each triple gives two keys; for example "strict" yields
            // createintervalfilter.gui.interval_filter.strict with "Strict" and the same key plus
            // ".description" with its sentence.
            provider.add("createintervalfilter.gui.interval_filter." + GUI[i], GUI[i + 1]);
            provider.add("createintervalfilter.gui.interval_filter." + GUI[i] + ".description", GUI[i + 2]);
        }
    }
}
