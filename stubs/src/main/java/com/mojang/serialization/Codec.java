// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.function.*;

public interface Codec<A> {
	Codec<Boolean> BOOL = of(value -> value, value -> (Boolean) value);
	Object encode(A value);
	A decode(Object value);
	static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
		return new Codec<>() {
			public Object encode(A value) { return encoder.apply(value); }
			public A decode(Object value) { return decoder.apply(value); }
		};
	}
	static Codec<Integer> intRange(int min, int max) {
		Function<Object, Integer> check = value -> {
			int i = ((Number) value).intValue();
			// Throws here, whereas DataFixerUpper's intRange reports an error result.
			if (i < min || i > max) throw new IllegalArgumentException("Value " + i + " outside of range [" + min + ":" + max + "]");
			return i;
		};
		return of(check::apply, check);
	}
}
