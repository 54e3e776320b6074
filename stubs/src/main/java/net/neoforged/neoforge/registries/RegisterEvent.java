// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;

public class RegisterEvent extends Event {
	public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id, Supplier<? extends T> value) {
		// Unlike NeoForge, the event's own registry is never checked.
		Registry.register(BuiltInRegistries.<T>get(registryKey.location()), id, value.get());
	}
}
