// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
	private final Builder<T> builder;
	private DataComponentType(Builder<T> builder) { this.builder = builder; }
	public static <T> Builder<T> builder() { return new Builder<>(null, null); }
	public Codec<T> codec() { return builder.codec; }
	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return builder.streamCodec; }
	public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }
	public record Builder<T>(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
		public Builder<T> persistent(Codec<T> codec) { return new Builder<>(codec, streamCodec); }
		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return new Builder<>(codec, streamCodec); }
		/**
		 * Accepts null codecs; Minecraft derives a missing stream codec from the codec, throwing
		 * if both are absent.
		 */
		public DataComponentType<T> build() { return new DataComponentType<>(this); }
	}
}
