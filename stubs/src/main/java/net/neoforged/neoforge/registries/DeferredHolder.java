// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final ResourceKey<R> key;
	protected DeferredHolder(ResourceKey<R> key) { this.key = key; }
	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
		return new DeferredHolder<>(ResourceKey.create(registryKey, id));
	}
	public T get() {
		Registry<R> registry = BuiltInRegistries.get(key.registry());
		T value = registry == null ? null : (T) registry.get(key.location());
		if (value == null) throw new NullPointerException("Trying to access unbound value: " + key);
		return value;
	}
	public ResourceKey<R> getKey() { return key; }
}
