/*
 * Carries one menu setting change as an Option plus an int value. Option is written as its
 * ordinal, followed by the value as a var-int. handle applies it to the player's open container
 * only when that container is an IntervalFilterMenu, and clamps every numeric value to its allowed
 * range.
 */
package dev.dalnetor.createintervalfilter.network;

import dev.dalnetor.createintervalfilter.item.ExecutionMode;
import dev.dalnetor.createintervalfilter.item.PlacementMethod;
import dev.dalnetor.createintervalfilter.menu.IntervalFilterMenu;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record IntervalFilterPacket(IntervalFilterPacket.Option option, int value) implements CustomPacketPayload {

    /**
     * Payload identifier under the mod's namespace; both sides must register the same id.
     */
    public static final Type<IntervalFilterPacket> TYPE = new Type<>(
        ResourceLocation.fromNamespaceAndPath("createintervalfilter", "interval_filter_screen")
    );

    /**
     * Fields are encoded in component order: option first, then value.
     */
    public static final StreamCodec<ByteBuf, IntervalFilterPacket> STREAM_CODEC = StreamCodec.composite(
        Option.STREAM_CODEC, IntervalFilterPacket::option,
        ByteBufCodecs.VAR_INT, IntervalFilterPacket::value,
        IntervalFilterPacket::new
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(IntervalFilterPacket packet, IPayloadContext context) {
        AbstractContainerMenu menu = context.player().containerMenu;
        if (!(menu instanceof IntervalFilterMenu intervalFilterMenu)) {
            return;
        }
        switch (packet.option()) {
            // The value field is ignored for the two data-matching options.
            case RESPECT_DATA -> intervalFilterMenu.respectNBT = true;
            case IGNORE_DATA -> intervalFilterMenu.respectNBT = false;
            // Values out of range are pulled to the bounds, so 0 becomes 1 and 100 becomes 64.
            case SET_INTERVAL -> intervalFilterMenu.interval = Math.clamp(packet.value(), 1, 64);
            case SET_OFFSET -> intervalFilterMenu.offset = Math.clamp(packet.value(), 0, 16);
            // Clamping keeps the ordinal valid, so -3 selects the first constant and a value that
            // is too large selects the last.
            case SET_EXECUTION_MODE -> intervalFilterMenu.executionMode =
                ExecutionMode.values()[Math.clamp(packet.value(), 0, ExecutionMode.values().length - 1)];
            case SET_PLACEMENT_METHOD -> intervalFilterMenu.placementMethod =
                PlacementMethod.values()[Math.clamp(packet.value(), 0, PlacementMethod.values().length - 1)];
        }
    }

    /**
     * Constant order is the wire format, because each option is sent as its ordinal; reordering or
     * inserting constants changes what existing ids mean.
     */
    public enum Option {
        RESPECT_DATA,
        IGNORE_DATA,
        SET_INTERVAL,
        SET_OFFSET,
        SET_EXECUTION_MODE,
        SET_PLACEMENT_METHOD;

        /**
         * Decoding indexes values() directly with the received id.
         */
        public static final StreamCodec<ByteBuf, Option> STREAM_CODEC = ByteBufCodecs.idMapper(
            id -> values()[id], Enum::ordinal);
    }
}
