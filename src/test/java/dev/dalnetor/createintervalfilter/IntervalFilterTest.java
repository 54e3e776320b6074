/*
 * Runs the interval filter mod against stub hosts. It starts the mod on a private event bus and
 * registers its content, then drives the item's settings and tooltip, its menu and screen, the
 * settings packet, filter matching, and a moving deployer that visits positions in a row. The
 * tests compare exact strings built by the shared helpers registered, tabs, settings, visit and
 * start, and main prints the same strings. startTheMod must run before any helper, since the mod's
 * component holders stay empty until RegisterEvent. The filter helper writes every setting and
 * ghost item directly onto a stack, so most tests skip the menu.
 */
package dev.dalnetor.createintervalfilter;

import static dev.dalnetor.createintervalfilter.item.ExecutionMode.*;
import static dev.dalnetor.createintervalfilter.item.PlacementMethod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.*;
import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.content.contraptions.behaviour.*;
import com.simibubi.create.content.kinetics.deployer.*;
import com.simibubi.create.content.logistics.filter.*;
import com.simibubi.create.foundation.gui.widget.*;

import dev.dalnetor.createintervalfilter.init.*;
import dev.dalnetor.createintervalfilter.item.*;
import dev.dalnetor.createintervalfilter.menu.*;
import dev.dalnetor.createintervalfilter.network.*;
import dev.dalnetor.createintervalfilter.network.IntervalFilterPacket.Option;

import io.netty.buffer.Unpooled;

import java.nio.file.*;
import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.data.event.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.network.registration.*;
import net.neoforged.neoforge.registries.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.*;

/** A test a job. {@link #main} is the example: NeoForge's part, then a single-player game, or the data run into a folder. */
class IntervalFilterTest {
    /**
     * Shared by the mod and every test; registrations made in startTheMod stay on it for all later
     * tests.
     */
    static final IEventBus BUS = BusBuilder.builder().build();
    // Minecraft's own block items, registered before any mod loads.
    static final Item STONE = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("stone"), new BlockItem(new Item.Properties()));
    static final Item PLANKS = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.parse("oak_planks"), new BlockItem(new Item.Properties()));
    /**
     * JUnit creates a new instance for each test method by default, so each test gets a fresh
     * player, contraption and item stacks.
     */
    final Player player = new Player();
    final Contraption contraption = new Contraption();
    final ItemStack stone = new ItemStack(STONE), planks = new ItemStack(PLANKS);

    /**
     * A non-empty first argument runs only data generation into that path. Otherwise main prints
     * each scenario that the tests assert.
     */
    public static void main(String[] args) {
        startTheMod();
        if (args.length > 0 && !args[0].isEmpty()) {
            BUS.post(new GatherDataEvent(Path.of(args[0])));
            return;
        }
        IntervalFilterTest game = new IntervalFilterTest();
        System.out.println("Registered: " + registered() + "\nCreative tabs, Create's base and building blocks: " + tabs());
        System.out.println("A filter with two items put into its ghost slots: " + settings(game.fillTheFilter()));
        System.out.println("The server's menu after the screen, then the saved item: " + game.useTheScreen());
        // Same settings as the deployer test, but without the empty entry between the two items.
        System.out.println("A contraption passes over ten positions: " + game.visit(game.context(filter(3, 2, STRICT, SEQUENTIAL, game.stone, game.planks)), 1, 10));
        System.out.println("A stationary deployer with the filter, after start(): " + start(filter(3, 2, STRICT, SEQUENTIAL), false));
    }

    /**
     * Runs once before the tests. main calls it directly because it is static.
     */
    @BeforeAll
    static void startTheMod() {
        new CreateIntervalFilter(BUS, new ModContainer());
        // Constructing the mod only subscribes to the bus. Until RegisterEvent is posted its
        // holders are empty, so reading a component type throws.
        assertThrows(NullPointerException.class, ModDataComponents.INTERVAL::get);
        // After these two events, the registries and PayloadRegistrar.PAYLOADS hold the mod's
        // entries, which registered() lists.
        BUS.post(new RegisterEvent());
        BUS.post(new RegisterPayloadHandlersEvent());
    }

    /**
     * Returns each id in the mod's namespace from the item, menu and component registries, in that
     * order, then each payload as its id, version and direction.
     */
    static String registered() {
        return List.of(BuiltInRegistries.ITEM, BuiltInRegistries.MENU, BuiltInRegistries.DATA_COMPONENT_TYPE).stream().flatMap(registry -> registry.keySet().stream())
                .filter(id -> id.namespace().equals(CreateIntervalFilter.MODID)).toList() + " "
                + PayloadRegistrar.PAYLOADS.entrySet().stream().map(e -> e.getKey().id() + " " + e.getValue().version() + " " + e.getValue().direction()).toList();
    }

    /**
     * Builds Create's base tab and vanilla building_blocks with preset entries and returns each
     * tab's entries after the mod's listener has run.
     */
    static String tabs() {
        return tab(AllCreativeModeTabs.BASE_CREATIVE_TAB.getKey(), AllItems.ANDESITE_ALLOY, AllItems.PACKAGE_FILTER, STONE) + " "
                + tab(ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.parse("building_blocks")), STONE, AllItems.PACKAGE_FILTER);
    }

    /**
     * Each ItemLike becomes a starting entry. The result is each entry's item path, in order,
     * after the event.
     */
    static List<String> tab(ResourceKey<CreativeModeTab> tab, ItemLike... contents) {
        List<ItemStack> stacks = Arrays.stream(contents).map(ItemStack::new).toList();
        return BUS.post(new BuildCreativeModeTabContentsEvent(tab, stacks)).getEntries().stream().map(e -> BuiltInRegistries.ITEM.getKey(e.getKey().getItem()).path()).toList();
    }

    /**
     * Bypasses the menu. Items go to Create's FILTER_ITEMS in the order given, so ItemStack.EMPTY
     * leaves a gap entry.
     */
    static ItemStack filter(int interval, int offset, ExecutionMode mode, PlacementMethod method, ItemStack... items) {
        ItemStack filter = ModItems.INTERVAL_FILTER_ITEM.asStack();
        filter.set(ModDataComponents.INTERVAL.get(), interval);
        filter.set(ModDataComponents.OFFSET.get(), offset);
        filter.set(ModDataComponents.EXECUTION_MODE.get(), mode);
        filter.set(ModDataComponents.PLACEMENT_METHOD.get(), method);
        filter.set(AllDataComponents.FILTER_ITEMS, ItemContainerContents.fromItems(List.of(items)));
        return filter;
    }

    /**
     * Interval, offset, execution mode and placement method, then the tooltip lines, separated by
     * spaces. Most assertions compare against this string.
     */
    static String settings(ItemStack filter) {
        return IntervalFilterItem.getInterval(filter) + " " + IntervalFilterItem.getOffset(filter) + " " + IntervalFilterItem.getExecutionMode(filter)
                + " " + IntervalFilterItem.getPlacementMethod(filter) + " " + filter.getTooltipLines();
    }

    /** The player uses the filter in the main hand: its menu opens on the server and its screen on the client. */
    IntervalFilterMenu open(ItemStack filter) {
        // The filter must be in the main hand, because FilterItem.use encodes the main-hand item
        // into the menu's opening buffer.
        player.setItemInHand(InteractionHand.MAIN_HAND, filter);
        filter.getItem().use(new Level(), player, InteractionHand.MAIN_HAND);
        return (IntervalFilterMenu) player.containerMenu;
    }

    ItemStack fillTheFilter() {
        IntervalFilterMenu menu = open(ModItems.INTERVAL_FILTER_ITEM.asStack());
        // The menu adds the 36 player inventory slots first, so 36 is the first ghost slot and 41
        // is the sixth.
        menu.slots.get(36).set(stone);
        menu.slots.get(41).set(planks);
        // Closing saves the menu onto the held filter, which the return value then reads back.
        player.closeContainer();
        return player.getMainHandItem();
    }

    /** On the screen the player clicks best-effort, scrolls the interval and offset up by two and picks Random. */
    String useTheScreen() {
        IntervalFilterMenu menu = open(ModItems.INTERVAL_FILTER_ITEM.asStack());
        // Widgets are indexed in the order the screen adds them. 3 is the best-effort button, and
        // each scroll notch on 5 and 7 steps a value by one, taking interval 1 to 3 and offset 0
        // to 2.
        var widgets = Minecraft.getInstance().screen.renderables;
        Minecraft.getInstance().screen.click(widgets.get(3));
        for (int widget : new int[] {5, 5, 7, 7, 9}) widgets.get(widget).mouseScrolled(1);
        // Read from the server's menu, so this shows what the screen's packets changed there
        // before the close saves it.
        String server = menu.interval + " " + menu.offset + " " + menu.executionMode + " " + menu.placementMethod;
        player.closeContainer();
        return server + ", " + settings(player.getMainHandItem());
    }

    /**
     * Puts 64 stone in storage slot 0 and 64 planks in slot 1, which the deployer grabs from.
     */
    MovementContext context(ItemStack filter) {
        contraption.getStorage().getAllItems().setStackInSlot(0, new ItemStack(STONE, 64));
        contraption.getStorage().getAllItems().setStackInSlot(1, new ItemStack(PLANKS, 64));
        return new MovementContext(new Level(), contraption, filter);
    }

    /** The deployer visits positions first to last: S stone, P planks, A alloy, - air, ! a slot left published. */
    String visit(MovementContext context, int first, int last) {
        StringBuilder placed = new StringBuilder();
        for (int x = first; x <= last; x++) {
            // The behaviour keeps no state of its own. Anything that carries over between visits
            // lives in the context, which also holds the fake player in temporaryData.
            new DeployerMovementBehaviour().visitNewPosition(context, new BlockPos(x, 0, 0));
            Item block = context.world.getBlockState(new BlockPos(x, 0, 0)).block();
            // Any other block, such as andesite alloy placed by a test, reads as A.
            placed.append(block == STONE ? "S" : block == PLANKS ? "P" : block == null ? "-" : "A").append(IntervalFilterItem.ACTIVE_SLOT_INDEX.get() == null ? "" : "!");
        }
        return placed.toString();
    }

    static DeployerBlockEntity.State start(ItemStack filter, boolean virtual) {
        // Nulls are fine because the stub constructor ignores its arguments.
        DeployerBlockEntity deployer = new DeployerBlockEntity(null, null, null);
        deployer.getFiltering().setFilter(filter);
        // markVirtual makes isVirtual true. That is the case where the tests expect the deployer
        // to start even with the interval filter.
        if (virtual) deployer.markVirtual();
        deployer.start();
        return deployer.state;
    }

    @Test
    void registersOnTheHostsEventsAndJoinsOnlyCreatesBaseTab() {
        // interval_filter appears twice, once for the item and once for the menu, followed by the
        // four component types. The payload has version 1 and goes to the server.
        assertEquals("[createintervalfilter:interval_filter, createintervalfilter:interval_filter, createintervalfilter:interval, createintervalfilter:offset, "
                + "createintervalfilter:execution_mode, createintervalfilter:placement_method] [createintervalfilter:interval_filter_screen 1 toServer]", registered());
        assertEquals("[andesite_alloy, package_filter, interval_filter, stone] [stone, package_filter]", tabs());
    }

    @Test
    void dataRunWritesTheCommittedFiles(@TempDir Path out) throws Exception {
        // Each generated file must equal its copy at the same relative path under
        // src/generated/resources, so changing a provider fails this test until those copies are
        // regenerated.
        BUS.post(new GatherDataEvent(out));
        String written = "";
        for (Path file : Files.walk(out).filter(Files::isRegularFile).toList()) {
            written += Files.readString(file);
            assertEquals(Files.readString(Path.of("src/generated/resources").resolve(out.relativize(file))), Files.readString(file));
        }
        // Checks fragments, not whole files: a recipe with alloy, wool and alloy across the middle
        // row that yields one filter, an item/generated model, and the item name and both tooltip
        // keys.
        for (String expected : List.of("{\"A\":{\"item\":\"create:andesite_alloy\"},\"W\":{\"tag\":\"minecraft:wool\"}},\"pattern\":[\"   \",\"AWA\",\"   \"]",
                "[{\"item\":\"createintervalfilter:interval_filter\"}],\"result\":{\"count\":1", "item/generated",
                "filter\":\"Interval Filter\"", "tooltip.interval\"", "tooltip.offset\""))
            assertTrue(written.contains(expected), expected);
        // Every gui key in ModLangProvider's table needs both its label and its description entry.
        for (String key : List.of("strict", "best_effort", "sequential", "random", "interval", "offset", "placement_mode"))
            assertTrue(written.contains("filter." + key + "\"") && written.contains("filter." + key + ".description\""), key);
    }

    @Test
    void summaryShowsSettingsAndAtMostFourItems() {
        // A stack that has never been saved shows only its name.
        assertEquals("[Interval Filter]", ModItems.INTERVAL_FILTER_ITEM.asStack().getTooltipLines().toString());
        // With a single item the placement method is left off, so STRICT RANDOM shows only
        // "Strict". Offset 0 drops the offset part, and interval 1 gives the singular "position".
        assertEquals("[Interval Filter, Every 1 position, Strict, - item.minecraft.stone]", filter(1, 0, STRICT, RANDOM, stone).getTooltipLines().toString());
        // With five items, four are listed and the fifth becomes "- ...".
        assertEquals("[Interval Filter, Every 3 positions (offset 2), Best Effort Random, - item.minecraft.stone, - item.minecraft.oak_planks, "
                + "- item.minecraft.stone, - item.minecraft.stone, - ...]", filter(3, 2, BEST_EFFORT, RANDOM, stone, planks, stone, stone, stone).getTooltipLines().toString());
        // Exactly four items are listed without the ellipsis.
        assertFalse(filter(1, 0, STRICT, RANDOM, stone, stone, stone, stone).getTooltipLines().toString().contains("..."));
    }

    @Test
    void menuSavesOnCloseAndReachesTheClient() {
        ItemStack filter = fillTheFilter();
        assertEquals("1 0 STRICT SEQUENTIAL [Interval Filter, Every 1 position, Strict Sequential, - item.minecraft.stone, - item.minecraft.oak_planks]", settings(filter));
        IntervalFilterMenu server = open(filter);
        IntervalFilterMenu client = (IntervalFilterMenu) Minecraft.getInstance().screen.menu;
        // The client menu is a separate object built from the opening buffer, yet it still sees
        // the saved ghost item. The first player slot sits at 38, 121.
        assertTrue(client != server && client.slots.get(41).getItem().getItem() == PLANKS && server.slots.get(0).x == 38 && server.slots.get(0).y == 121);
        server.interval = 0;
        server.offset = -1;
        player.closeContainer();
        // Interval 0 and offset -1 written straight into the menu do not reach the stack, which
        // keeps 1 and 0.
        assertEquals("1 0", IntervalFilterItem.getInterval(filter) + " " + IntervalFilterItem.getOffset(filter));
        String respected = "";
        // List.of evaluates asStack() once, so the same fresh stack is saved twice. Only its first
        // close, with respect off, leaves it without the component.
        for (ItemStack saved : List.of(ModItems.INTERVAL_FILTER_ITEM.asStack(), filter)) {
            for (boolean respect : new boolean[] {false, true}) {
                open(saved).respectNBT = respect;
                player.closeContainer();
                respected += saved.has(AllDataComponents.FILTER_ITEMS_RESPECT_NBT) + " ";
            }
        }
        assertEquals("false true true true ", respected);
    }

    @Test
    void screenChangesReachTheServersMenuAndTheItem() {
        // Both halves show 3 2 from two notches on the defaults 1 and 0. The saved tooltip omits
        // the placement method because there are no items.
        assertEquals("3 2 BEST_EFFORT RANDOM, 3 2 BEST_EFFORT RANDOM [Interval Filter, Every 3 positions (offset 2), Best Effort]", useTheScreen());
        open(ModItems.INTERVAL_FILTER_ITEM.asStack());
        var screen = Minecraft.getInstance().screen;
        screen.render(new GuiGraphics(), 0, 0, 0);
        // Button 2 carries the Strict label and description from ModLangProvider's table.
        assertEquals("[Strict, Acts only at due positions.]", ((IconButton) screen.renderables.get(2)).getToolTip().toString());
        screen.click(screen.renderables.get(3));
        // handleIndicators recomputes active for each tooltip button after the click. After best
        // effort is picked, its button (3) is inactive and Strict (2) is active.
        assertEquals("[true, false, true, false]", screen.renderables.subList(0, 4).stream().map(button -> button.active).toList().toString());
    }

    @Test
    void packetCrossesItsCodecAndIsClampedForAnOpenFilterMenuOnly() {
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        IntervalFilterPacket packet = new IntervalFilterPacket(Option.SET_PLACEMENT_METHOD, 300);
        IntervalFilterPacket.STREAM_CODEC.encode(buffer, packet);
        // The codec carries even the out-of-range 300 unchanged; only handle limits values.
        assertEquals(packet, IntervalFilterPacket.STREAM_CODEC.decode(buffer));
        IntervalFilterMenu menu = open(ModItems.INTERVAL_FILTER_ITEM.asStack());
        String seen = "";
        for (int value : new int[] {99, -1}) {
            // Every option gets the same value. handle finds the sender through the supplier.
            for (Option option : Option.values()) IntervalFilterPacket.handle(new IntervalFilterPacket(option, value), () -> player);
            seen += menu.respectNBT + " " + menu.interval + " " + menu.offset + " " + menu.executionMode + " " + menu.placementMethod + ", ";
        }
        IntervalFilterPacket.handle(new IntervalFilterPacket(Option.RESPECT_DATA, 0), () -> player);
        // Out-of-range values are held at the ends: 99 gives interval 64, offset 16, BEST_EFFORT
        // and RANDOM, and -1 gives 1, 0, STRICT and SEQUENTIAL.
        assertEquals("false 64 16 BEST_EFFORT RANDOM, false 1 0 STRICT SEQUENTIAL, true", seen + menu.respectNBT);
        player.containerMenu = new AbstractContainerMenu(null, 2) { };
        // With some other menu open, the packet has no effect and the filter menu keeps interval
        // 1.
        IntervalFilterPacket.handle(new IntervalFilterPacket(Option.SET_INTERVAL, 5), () -> player);
        assertEquals(1, menu.interval);
    }

    @Test
    void filterMatchesAnyEntryOrTheActiveOneAndDataOnlyWhenRespected() {
        ItemStack configured = new ItemStack(STONE);
        configured.set(ModDataComponents.INTERVAL.get(), 5);
        ItemStack filter = filter(1, 0, STRICT, SEQUENTIAL, stone, ItemStack.EMPTY, planks);
        String matches = "";
        for (Integer slot : new Integer[] {null, 1, 2, null}) {
            IntervalFilterItem.ACTIVE_SLOT_INDEX.set(slot);
            FilterItemStack test = FilterItemStack.of(filter);
            // With entries stone, empty, planks, active slot 1 matches only planks and slot 2
            // matches nothing, so the index runs over filled entries only. A null slot matches any
            // entry.
            matches += test.test(null, stone) + " " + test.test(null, planks) + " " + test.test(null, configured) + ", ";
            // The flag set here applies to the next pass. Only the last pass, after slot 2, has it
            // on, so the stone carrying an interval component then fails.
            filter.set(AllDataComponents.FILTER_ITEMS_RESPECT_NBT, Objects.equals(slot, 2));
        }
        assertEquals("true true true, false true false, false false false, true true false, ", matches);
    }

    @Test
    @SuppressWarnings("unchecked")
    void settingsSaveLoadAndSyncButAnIntervalOutOfRangeFailsToLoad() {
        ItemStack filter = filter(64, 16, BEST_EFFORT, RANDOM, stone);
        // Both maps are copied so the components map can be edited and put back into the saved
        // map.
        Map<String, Object> saved = new HashMap<>(filter.save()), components = new HashMap<>((Map<String, Object>) saved.get("components"));
        // Both enums save as lowercase names.
        assertEquals("best_effort random", components.get("createintervalfilter:execution_mode") + " " + components.get("createintervalfilter:placement_method"));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        ItemStack.STREAM_CODEC.encode(buffer, filter);
        assertEquals(settings(filter) + settings(filter), settings(ItemStack.parse(saved)) + settings(ItemStack.STREAM_CODEC.decode(buffer)));
        saved.put("components", components);
        for (int interval : new int[] {0, 65}) {
            components.put("createintervalfilter:interval", interval);
            // 64 loads but 0 and 65 throw while parsing.
            assertThrows(IllegalArgumentException.class, () -> ItemStack.parse(saved));
        }
    }

    @Test
    void deployerActsAtEveryIntervalAfterTheOffsetTakingTheItemsInTurn() {
        ItemStack filter = filter(3, 2, STRICT, SEQUENTIAL, stone, ItemStack.EMPTY, planks);
        MovementContext context = context(filter);
        // Visits 1 and 2 are skipped for offset 2, then every third visit acts: 3, 6, 9. The empty
        // entry is passed over, so the turn goes stone, planks, stone.
        assertEquals("--S--P--S-", visit(context, 1, 10));
        // A fresh context on the same filter starts over, with stone at its third visit, 13. So
        // the count and the item turn belong to the context, not to the filter stack.
        assertEquals("--S--P", visit(new MovementContext(context.world, contraption, filter), 11, 16));
    }

    @Test
    void deployerReturnsAHeldItemThatTheFilterNowRejects() {
        MovementContext context = context(filter(1, 0, STRICT, SEQUENTIAL, stone, planks));
        assertEquals("SP", visit(context, 1, 2));
        ((Player) context.temporaryData).setItemInHand(InteractionHand.MAIN_HAND, planks);
        // The turn now wants stone, so the planks put in the fake player's hand are rejected and
        // stone is placed.
        assertEquals("S", visit(context, 3, 3));
        // Slot 1 gave one plank at visit 2, leaving 63, and gets the rejected plank back, making
        // 64.
        assertEquals(64, contraption.getStorage().getAllItems().getStackInSlot(1).getCount());
    }

    @Test
    void bestEffortRetriesABlockedDuePositionAndRandomTakesOnlyFilledSlots() {
        for (ExecutionMode mode : ExecutionMode.values()) {
            MovementContext context = context(filter(3, 0, mode, SEQUENTIAL, stone));
            for (int x = 1; x <= 2; x++) context.world.setBlock(new BlockPos(x, 0, 0), new BlockState(AllItems.ANDESITE_ALLOY.get()));
            // Interval 3 makes visits 1, 4 and 7 due, and alloy blocks 1 and 2. Strict gives up on
            // 1, while best effort tries 2, places at 3, and keeps the 4 and 7 schedule.
            assertEquals(mode == STRICT ? "AA-S--S" : "AASS--S", visit(context, 1, 7));
        }
        String placed = visit(context(filter(1, 0, STRICT, RANDOM, ItemStack.EMPTY, stone, ItemStack.EMPTY, planks)), 1, 40);
        // Empty entries 0 and 2 are never chosen. Forty random placements use only stone and
        // planks, and both appear.
        assertTrue(placed.matches("[SP]+") && placed.contains("S") && placed.contains("P"), placed);
    }

    @Test
    void stationaryDeployerWithTheIntervalFilterStaysIdleUnlessVirtual() {
        // Only the interval filter on a deployer that is not virtual keeps it WAITING. A virtual
        // one, or one with Create's package filter, starts expanding.
        assertEquals("WAITING EXPANDING EXPANDING", start(filter(1, 0, STRICT, SEQUENTIAL), false) + " " + start(filter(1, 0, STRICT, SEQUENTIAL), true)
                + " " + start(AllItems.PACKAGE_FILTER.asStack(), false));
    }
}
