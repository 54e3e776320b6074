// Stand-in for Minecraft.
package net.minecraft.world.item;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.network.codec.ByteBufCodecs.*;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.network.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StreamCodec.of((buffer, stack) -> {
		VAR_INT.encode(buffer, stack.isEmpty() ? 0 : stack.count);
		if (stack.isEmpty()) return;
		VAR_INT.encode(buffer, ITEM.getId(stack.item));
		// Unlike Minecraft's patch of added and removed entries, the components are sent as one
		// full list of type ids and values.
		VAR_INT.encode(buffer, stack.components.size());
		stack.components.forEach((type, value) -> {
			VAR_INT.encode(buffer, DATA_COMPONENT_TYPE.getId(type));
			((StreamCodec) type.streamCodec()).encode(buffer, value);
		});
	}, buffer -> {
		int count = VAR_INT.decode(buffer);
		if (count == 0) return EMPTY;
		ItemStack stack = new ItemStack(ITEM.byId(VAR_INT.decode(buffer)), count);
		for (int i = VAR_INT.decode(buffer); i > 0; i--) {
			DataComponentType type = DATA_COMPONENT_TYPE.byId(VAR_INT.decode(buffer));
			stack.components.put(type, type.streamCodec().decode(buffer));
		}
		return stack;
	});
	private final Item item;
	private int count;
	/**
	 * Unlike Minecraft, the item supplies no default components, so getOrDefault sees only
	 * components set on this stack.
	 */
	private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }
	public Item getItem() { return item; }
	public int getCount() { return count; }
	public boolean isEmpty() { return item == null || count <= 0; }
	public void shrink(int amount) { count -= amount; }
	public ItemStack copy() { return copyWithCount(count); }
	public ItemStack copyWithCount(int count) {
		if (isEmpty()) return EMPTY;
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}
	public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
	public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return (T) components.getOrDefault(type, defaultValue); }
	public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }
	public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }
	/**
	 * Unlike Minecraft, a custom name component is ignored, and the name is always the translated
	 * item id.
	 */
	public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }
	public List<Component> getTooltipLines() {
		List<Component> lines = new ArrayList<>(List.of(getHoverName()));
		item.appendHoverText(this, lines);
		return lines;
	}
	public static boolean isSameItem(ItemStack a, ItemStack b) { return a.item == b.item; }
	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return a.item == b.item && a.components.equals(b.components); }
	public Map<String, Object> save() {
		if (isEmpty()) return Map.of();
		Map<String, Object> saved = new TreeMap<>();
		components.forEach((type, value) -> saved.put(type.toString(), ((DataComponentType) type).codec().encode(value)));
		return Map.of("id", ITEM.getKey(item).toString(), "count", count, "components", saved);
	}
	public static ItemStack parse(Object saved) {
		Map<String, Object> map = (Map<String, Object>) saved;
		if (map.isEmpty()) return EMPTY;
		ItemStack stack = new ItemStack(ITEM.get(ResourceLocation.parse((String) map.get("id"))), ((Number) map.get("count")).intValue());
		((Map<String, Object>) map.get("components")).forEach((id, value) -> {
			DataComponentType type = DATA_COMPONENT_TYPE.get(ResourceLocation.parse(id));
			stack.components.put(type, type.codec().decode(value));
		});
		return stack;
	}
}
