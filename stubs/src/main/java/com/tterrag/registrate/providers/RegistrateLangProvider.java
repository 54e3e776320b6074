// Stand-in for Registrate.
package com.tterrag.registrate.providers;

import java.util.*;
import java.util.stream.*;

public class RegistrateLangProvider {
	private final Map<String, String> entries = new TreeMap<>();
	public static String toEnglishName(String id) {
		return Arrays.stream(id.split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" "));
	}
	/**
	 * A duplicate key overwrites here; Registrate throws.
	 */
	public void add(String key, String value) { entries.put(key, value); }
	public Map<String, String> entries() { return entries; }
}
