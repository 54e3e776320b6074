/*
 * Sets up the mod at load. The constructor registers data components on the mod bus and forces the
 * menu and item holder classes to load, so their static entries are recorded with the shared
 * registrate. It then subscribes a payload registration handler and a creative tab handler before
 * wiring the registrate to the bus. The registrate is built once when this class loads and is read
 * by those holder classes, so it must exist before they are touched.
 */
package dev.dalnetor.createintervalfilter;

import com.simibubi.create.AllCreativeModeTabs;
import com.simibubi.create.AllItems;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.simibubi.create.foundation.item.ItemDescription;
import com.tterrag.registrate.providers.ProviderType;

import dev.dalnetor.createintervalfilter.init.ModDataComponents;
import dev.dalnetor.createintervalfilter.init.ModItems;
import dev.dalnetor.createintervalfilter.init.ModLangProvider;
import dev.dalnetor.createintervalfilter.init.ModMenuTypes;
import dev.dalnetor.createintervalfilter.network.IntervalFilterPacket;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The main mod class for Create: Interval Filter.
 * <p>
 * Registers the Interval Filter item, its menu, its data components and its network payload, and adds the item to
 * Create's creative tab after the package filter.
 */
@Mod(CreateIntervalFilter.MODID)
public class CreateIntervalFilter {
    public static final String MODID = "createintervalfilter";

    public static final CreateRegistrate REGISTRATE = buildRegistrate();

    public CreateIntervalFilter(IEventBus modEventBus, ModContainer modContainer) {
        ModDataComponents.register(modEventBus);
        // Both register() calls have empty bodies; calling them loads their classes, whose static
        // initializers add the menu and item to REGISTRATE before its listeners are attached
        // below.
        ModMenuTypes.register();
        ModItems.register();

        modEventBus.addListener(this::registerPayloads);
        modEventBus.addListener(this::onBuildCreativeTab);

        REGISTRATE.registerEventListeners(modEventBus);
    }

    @SuppressWarnings({"unchecked", "UnstableApiUsage"})
    private static CreateRegistrate buildRegistrate() {
        // A null default tab means entries get no tab from the registrate; the item is placed by
        // hand in onBuildCreativeTab.
        return CreateRegistrate.create(MODID)
                .defaultCreativeTab((ResourceKey<CreativeModeTab>) null)
                .setTooltipModifierFactory(item -> new ItemDescription.Modifier(item, FontHelper.Palette.STANDARD_CREATE))
                .addDataGenerator(ProviderType.LANG, ModLangProvider::provide);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        // "1" is the payload protocol version; the packet is registered as client-to-server only.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToServer(IntervalFilterPacket.TYPE, IntervalFilterPacket.STREAM_CODEC, IntervalFilterPacket::handle);
    }

    private void onBuildCreativeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == AllCreativeModeTabs.BASE_CREATIVE_TAB.getKey()) {
            event.insertAfter(AllItems.PACKAGE_FILTER.asStack(), ModItems.INTERVAL_FILTER_ITEM.asStack(), CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        }
    }
}
