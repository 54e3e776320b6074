/*
 * Defines the interval filter item on the shared registrate together with two generated recipes,
 * one to craft it and one to reset it.
 */
package dev.dalnetor.createintervalfilter.init;

import com.simibubi.create.AllItems;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.util.entry.ItemEntry;

import dev.dalnetor.createintervalfilter.CreateIntervalFilter;
import dev.dalnetor.createintervalfilter.item.IntervalFilterItem;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;

public class ModItems {
    /**
     * Created when this class is first loaded, which the mod constructor triggers through
     * register().
     */
    public static final ItemEntry<IntervalFilterItem> INTERVAL_FILTER_ITEM =
            CreateIntervalFilter.REGISTRATE.item("interval_filter", IntervalFilterItem::new)
                    .recipe((ctx, prov) -> {
                        // Crafting recipe for Interval Filter
                        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, ctx.get(), 1)
                                .define('A', AllItems.ANDESITE_ALLOY)
                                .define('W', ItemTags.WOOL)
                                .pattern("   ")
                                .pattern("AWA")
                                .pattern("   ")
                                .unlockedBy("has_andesite_alloy", RegistrateRecipeProvider.has(AllItems.ANDESITE_ALLOY))
                                .save(prov);
                        // Crafting the filter on its own yields a fresh, cleared filter
                        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ctx.get(), 1)
                                .requires(ctx.get())
                                .unlockedBy("has_interval_filter", RegistrateRecipeProvider.has(ctx.get()))
                                .save(prov, ResourceLocation.fromNamespaceAndPath(CreateIntervalFilter.MODID, "interval_filter_clear"));
                    })
                    .register();

    public ModItems() { }
    /**
     * Empty; calling it only loads the class so INTERVAL_FILTER_ITEM is created.
     */
    public static void register() { }
}
