// Stand-in for Minecraft.
package net.minecraft.world.item.component;

import static net.minecraft.network.codec.ByteBufCodecs.VAR_INT;

import java.util.*;
import java.util.stream.*;
import com.mojang.serialization.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.world.item.*;

/**
 * Unlike Minecraft, equals compares stack identity, so equal contents built apart differ.
 */
public record ItemContainerContents(List<ItemStack> items) {
	public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
	public static final Codec<ItemContainerContents> CODEC = Codec.of(contents -> contents.items.stream().map(ItemStack::save).toList(),
			saved -> fromItems(((List<?>) saved).stream().map(ItemStack::parse).toList()));
	public static final StreamCodec<RegistryFriendlyByteBuf, ItemContainerContents> STREAM_CODEC = StreamCodec.of((buffer, contents) -> {
		VAR_INT.encode(buffer, contents.items.size());
		contents.items.forEach(stack -> ItemStack.STREAM_CODEC.encode(buffer, stack));
	}, buffer -> fromItems(IntStream.range(0, VAR_INT.decode(buffer)).mapToObj(i -> ItemStack.STREAM_CODEC.decode(buffer)).toList()));
	/**
	 * Unlike Minecraft, trailing empty stacks are kept.
	 */
	public static ItemContainerContents fromItems(List<ItemStack> items) { return new ItemContainerContents(items.stream().map(ItemStack::copy).toList()); }
	public Stream<ItemStack> stream() { return items.stream().map(ItemStack::copy); }
}
