// Stand-in for NeoForge.
package net.neoforged.neoforge.network.registration;

import java.util.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.handling.*;

public class PayloadRegistrar {
	public static final Map<CustomPacketPayload.Type<?>, Registration<?>> PAYLOADS = new LinkedHashMap<>();
	private final String version;
	public PayloadRegistrar(String version) { this.version = version; }
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		// Unlike NeoForge, the version is kept but never compared between client and server.
		PAYLOADS.put(type, new Registration<>(version, "toServer", codec, handler));
		return this;
	}
	public record Registration<T extends CustomPacketPayload>(String version, String direction,
			StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { }
}
