/*
 * Declares the four item data components that store an interval filter's settings, registered
 * through a deferred register that must be bound to the mod bus.
 */
package dev.dalnetor.createintervalfilter.init;

import com.mojang.serialization.Codec;

import dev.dalnetor.createintervalfilter.CreateIntervalFilter;
import dev.dalnetor.createintervalfilter.item.ExecutionMode;
import dev.dalnetor.createintervalfilter.item.PlacementMethod;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    private static final DeferredRegister.DataComponents REGISTER =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, CreateIntervalFilter.MODID);

    /**
     * Saved intervals must lie in 1 to 64 and saved offsets in 0 to 16; the range is enforced by
     * the persistent codec, while the network form is a plain variable-length int.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> INTERVAL = REGISTER.registerComponentType("interval",
            builder -> builder.persistent(Codec.intRange(1, 64)).networkSynchronized(ByteBufCodecs.VAR_INT));
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> OFFSET = REGISTER.registerComponentType("offset",
            builder -> builder.persistent(Codec.intRange(0, 16)).networkSynchronized(ByteBufCodecs.VAR_INT));
    /**
     * Both enum components save by serialized name and sync by ordinal, using the codecs declared
     * on each enum.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ExecutionMode>> EXECUTION_MODE = REGISTER.registerComponentType("execution_mode",
            builder -> builder.persistent(ExecutionMode.CODEC).networkSynchronized(ExecutionMode.STREAM_CODEC));
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<PlacementMethod>> PLACEMENT_METHOD = REGISTER.registerComponentType(
            "placement_method", builder -> builder.persistent(PlacementMethod.CODEC).networkSynchronized(PlacementMethod.STREAM_CODEC));

    /**
     * Called from the mod constructor; the components exist only after this register is attached
     * to the bus.
     */
    public static void register(IEventBus modBus) {
        REGISTER.register(modBus);
    }
}
