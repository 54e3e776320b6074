/*
 * Lists the two placement methods a filter can use, each saved by its lowercase name.
 */
package dev.dalnetor.createintervalfilter.item;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum PlacementMethod implements StringRepresentable {
    SEQUENTIAL("sequential"),
    RANDOM("random");

    private final String name;

    PlacementMethod(String name) {
        this.name = name;
    }

    public static final Codec<PlacementMethod> CODEC = StringRepresentable.fromEnum(PlacementMethod::values);
    /**
     * Decodes by ordinal, so the constant order is part of the network format; an id outside 0 to
     * 1 throws from the array lookup.
     */
    public static final StreamCodec<ByteBuf, PlacementMethod> STREAM_CODEC = ByteBufCodecs.idMapper(id -> values()[id], Enum::ordinal);

    @Override
    public @NotNull String getSerializedName() { return name; }
}
