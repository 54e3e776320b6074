// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.*;
import java.util.function.*;
import com.mojang.serialization.*;

public interface StringRepresentable {
	String getSerializedName();
	static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
		return Codec.of(E::getSerializedName, name -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown element name: " + name)));
	}
}
