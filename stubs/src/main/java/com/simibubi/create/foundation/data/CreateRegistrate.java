// Stand-in for Create (with Registrate's base and builders).
package com.simibubi.create.foundation.data;

import java.nio.file.*;
import java.util.*;
import java.util.function.*;
import com.google.gson.GsonBuilder;
import com.simibubi.create.foundation.item.ItemDescription;
import com.tterrag.registrate.providers.*;
import com.tterrag.registrate.util.entry.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.*;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class CreateRegistrate {
	private final String modid;
	private final List<Consumer<RegisterEvent>> registrations = new ArrayList<>();
	private final Map<ProviderType<?>, List<Consumer<Object>>> dataGenerators = Map.of(ProviderType.LANG, new ArrayList<>(), ProviderType.RECIPE, new ArrayList<>());
	private CreateRegistrate(String modid) { this.modid = modid; }
	public static CreateRegistrate create(String modid) { return new CreateRegistrate(modid); }
	/**
	 * The tab is ignored here, so no item goes into a creative tab, unlike Create's Registrate,
	 * which puts later entries there.
	 */
	public CreateRegistrate defaultCreativeTab(ResourceKey<CreativeModeTab> tab) { return this; }
	/**
	 * The factory is ignored here, so items get no tooltip modifier, unlike Create.
	 */
	public CreateRegistrate setTooltipModifierFactory(Function<Item, ItemDescription.Modifier> factory) { return this; }
	public <T> CreateRegistrate addDataGenerator(ProviderType<T> type, Consumer<? super T> generator) {
		// Only lang and recipe generators are kept; any other provider type finds no list here and
		// fails, unlike Registrate.
		dataGenerators.get(type).add((Consumer<Object>) generator);
		return this;
	}
	public <T extends Item> ItemBuilder<T> item(String name, Function<Item.Properties, T> factory) { return new ItemBuilder<>(this, name, factory, (ctx, prov) -> { }); }
	public <T extends AbstractContainerMenu> MenuBuilder<T> menu(String name, MenuBuilder.ForgeMenuFactory<T> factory, Supplier<MenuType.ScreenConstructor<T>> screen) {
		return new MenuBuilder<>(this, name, factory, screen);
	}
	public void registerEventListeners(IEventBus bus) {
		bus.addListener(RegisterEvent.class, event -> registrations.forEach(registration -> registration.accept(event)));
		bus.addListener(GatherDataEvent.class, this::generateData);
	}

	private void generateData(GatherDataEvent event) {
		Map<String, Object> files = new HashMap<>();
		RegistrateLangProvider lang = new RegistrateLangProvider();
		dataGenerators.get(ProviderType.LANG).forEach(generator -> generator.accept(lang));
		dataGenerators.get(ProviderType.RECIPE).forEach(generator -> generator.accept(new RegistrateRecipeProvider(files::put)));
		files.put("assets/" + modid + "/lang/en_us.json", lang.entries());
		files.forEach((name, json) -> {
			try {
				Files.createDirectories(event.getOutput().resolve(name).getParent());
				Files.writeString(event.getOutput().resolve(name), new GsonBuilder().disableHtmlEscaping().create().toJson(json) + "\n");
			} catch (Exception e) { throw new RuntimeException(e); }
		});
	}

	public record ItemBuilder<T extends Item>(CreateRegistrate owner, String name, Function<Item.Properties, T> factory, BiConsumer<ItemEntry<T>, RegistrateRecipeProvider> recipe) {
		public ItemBuilder<T> recipe(BiConsumer<ItemEntry<T>, RegistrateRecipeProvider> recipe) { return new ItemBuilder<>(owner, name, factory, recipe); }
		public ItemEntry<T> register() {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.modid, name);
			ItemEntry<T> entry = new ItemEntry<>(ResourceKey.create(Registries.ITEM, id));
			owner.registrations.add(event -> event.register(Registries.ITEM, id, () -> factory.apply(new Item.Properties())));
			owner.addDataGenerator(ProviderType.LANG, lang -> lang.add(entry.get().getDescriptionId(), RegistrateLangProvider.toEnglishName(name)));
			owner.addDataGenerator(ProviderType.RECIPE, prov -> {
				prov.accept("assets/" + owner.modid + "/models/item/" + name + ".json", new TreeMap<>(Map.of("parent", "minecraft:item/generated", "textures", Map.of("layer0", owner.modid + ":item/" + name))));
				recipe.accept(entry, prov);
			});
			return entry;
		}
	}

	public record MenuBuilder<T extends AbstractContainerMenu>(CreateRegistrate owner, String name, ForgeMenuFactory<T> factory, Supplier<MenuType.ScreenConstructor<T>> screen) {
		public MenuEntry<T> register() {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(owner.modid, name);
			MenuEntry<T> entry = new MenuEntry<>(ResourceKey.create(Registries.MENU, id));
			// The screen factory goes into the menu type here; Minecraft's MenuType takes none,
			// and screens are bound on the client instead.
			owner.registrations.add(event -> event.register(Registries.MENU, id, () -> new MenuType<>((windowId, inv, buf) -> factory.create(entry.get(), windowId, inv, buf), screen.get())));
			return entry;
		}

		public interface ForgeMenuFactory<T extends AbstractContainerMenu> {
			T create(MenuType<T> type, int windowId, Inventory inv, RegistryFriendlyByteBuf buf);
		}
	}
}
