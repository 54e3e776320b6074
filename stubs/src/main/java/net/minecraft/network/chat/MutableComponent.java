// Stand-in for Minecraft, with its Language: the en_us.json of each mod on the class path.
package net.minecraft.network.chat;

import java.net.URL;
import java.util.*;
import java.util.regex.*;
import com.google.gson.Gson;
import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
	private static Map<String, String> language;
	private final String text;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private ChatFormatting style;
	MutableComponent(String text, Object[] args) { this.text = text; this.args = args; }
	public MutableComponent append(Component sibling) { siblings.add(sibling); return this; }
	/**
	 * Keeps only the last formatting given, where Minecraft merges them.
	 */
	public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }
	public MutableComponent plainCopy() { return new MutableComponent(text, args); }
	public MutableComponent copy() {
		MutableComponent copy = plainCopy();
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}
	public String getString() {
		// Formats with String.format, so any Java specifier works, where Minecraft accepts only
		// %s, %1$s and %%.
		StringBuilder out = new StringBuilder(args == null ? text : String.format(Locale.ROOT, translate(text),
				Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray()));
		siblings.forEach(sibling -> out.append(sibling.getString()));
		return out.toString();
	}
	private static String translate(String key) {
		if (language == null) {
			language = new HashMap<>();
			try {
				for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
					Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes()));
					while (modId.find())
						for (URL lang : Collections.list(ClassLoader.getSystemResources("assets/" + modId.group(1) + "/lang/en_us.json")))
							language.putAll(new Gson().fromJson(new String(lang.openStream().readAllBytes()), Map.class));
				}
			} catch (Exception e) { throw new RuntimeException(e); }
		}
		return language.getOrDefault(key, key);
	}
	public boolean equals(Object o) { return o instanceof MutableComponent c && text.equals(c.text) && Arrays.equals(args, c.args) && siblings.equals(c.siblings) && style == c.style; }
	public int hashCode() { return text.hashCode(); }
	public String toString() { return getString(); }
}
