// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.network.protocol.common.custom.*;
import net.neoforged.neoforge.network.registration.*;

public class PacketDistributor {
	public static void sendToServer(CustomPacketPayload payload) {
		PayloadRegistrar.Registration registration = PayloadRegistrar.PAYLOADS.get(payload.type());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
		registration.codec().encode(buffer, payload);
		Object received = registration.codec().decode(buffer);
		// Unlike NeoForge, the handler runs at once with the client player.
		registration.handler().handle(received, () -> Minecraft.getInstance().player);
	}
}
