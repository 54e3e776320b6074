// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final List<ResourceLocation> ids = new ArrayList<>();
	private final List<T> values = new ArrayList<>();
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.ids.add(id);
		registry.values.add(value);
		return value;
	}
	public T get(ResourceLocation id) { int index = ids.indexOf(id); return index < 0 ? null : values.get(index); }
	/**
	 * An unknown value throws here; Minecraft's getKey returns null.
	 */
	public ResourceLocation getKey(T value) { return ids.get(getId(value)); }
	public int getId(T value) { return values.indexOf(value); }
	public T byId(int id) { return values.get(id); }
	public List<ResourceLocation> keySet() { return ids; }
}
