// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

import java.util.function.*;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.*;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) { return new DataComponents(registryKey, namespace); }

	public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
		private final ResourceKey<Registry<DataComponentType<?>>> registryKey;
		private final String namespace;
		private Consumer<RegisterEvent> entries = event -> { };
		DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) { this.registryKey = registryKey; this.namespace = namespace; }
		public <D> DeferredHolder<DataComponentType<?>, DataComponentType<D>> registerComponentType(String name, UnaryOperator<DataComponentType.Builder<D>> builder) {
			ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
			entries = entries.andThen(event -> event.register(registryKey, id, () -> builder.apply(DataComponentType.builder()).build()));
			return DeferredHolder.create(registryKey, id);
		}
		/**
		 * The consumer is bound at this call, so types added later are never registered; NeoForge
		 * accepts them until RegisterEvent fires.
		 */
		public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, entries::accept); }
	}
}
