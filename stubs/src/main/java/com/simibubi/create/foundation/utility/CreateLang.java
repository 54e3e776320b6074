// Stand-in for Create.
package com.simibubi.create.foundation.utility;

import net.minecraft.network.chat.*;

public class CreateLang {
	public static MutableComponent translateDirect(String key) { return Component.translatable("create." + key); }
}
