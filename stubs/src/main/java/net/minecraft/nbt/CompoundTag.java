// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> {
	public int getInt(String key) { return get(key) instanceof Integer i ? i : 0; }
	public void putInt(String key, int value) { put(key, value); }
	public boolean getBoolean(String key) { return get(key) instanceof Boolean b && b; }
	public void putBoolean(String key, boolean value) { put(key, value); }
}
