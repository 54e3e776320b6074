// Stand-in for Minecraft.
package net.minecraft.network.codec;

import java.util.function.*;
import io.netty.buffer.*;

public interface ByteBufCodecs {
	StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buffer, value) -> {
		for (int v = value; ; v >>>= 7) {
			if ((v & ~0x7F) == 0) { buffer.writeByte(v); return; }
			buffer.writeByte(v & 0x7F | 0x80);
		}
	}, buffer -> {
		int value = 0;
		// No five-byte limit here; Minecraft throws on a longer varint.
		for (int shift = 0, b = 0x80; (b & 0x80) != 0; shift += 7) value |= ((b = buffer.readByte()) & 0x7F) << shift;
		return value;
	});
	StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
	static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
		return StreamCodec.of((buffer, value) -> VAR_INT.encode(buffer, toId.applyAsInt(value)), buffer -> byId.apply(VAR_INT.decode(buffer)));
	}
}
