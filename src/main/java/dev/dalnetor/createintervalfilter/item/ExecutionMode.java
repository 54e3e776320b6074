/*
 * Lists the two execution modes a filter can be set to, each saved by its lowercase name.
 */
package dev.dalnetor.createintervalfilter.item;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum ExecutionMode implements StringRepresentable {
    STRICT("strict"),
    BEST_EFFORT("best_effort");

    private final String name;

    ExecutionMode(String name) {
        this.name = name;
    }

    /**
     * Saved form uses getSerializedName, "strict" or "best_effort".
     */
    public static final Codec<ExecutionMode> CODEC = StringRepresentable.fromEnum(ExecutionMode::values);
    /**
     * Network form is the ordinal, so reordering the constants changes what existing ids decode
     * to.
     */
    public static final StreamCodec<ByteBuf, ExecutionMode> STREAM_CODEC = ByteBufCodecs.idMapper(id -> values()[id], Enum::ordinal);

    @Override
    public @NotNull String getSerializedName() { return name; }
}
