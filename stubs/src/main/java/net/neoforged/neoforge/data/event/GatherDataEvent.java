// Stand-in for NeoForge.
package net.neoforged.neoforge.data.event;

import java.nio.file.*;
import net.neoforged.bus.api.*;

public class GatherDataEvent extends Event {
	private final Path output;
	public GatherDataEvent(Path output) { this.output = output; }
	public Path getOutput() { return output; }
}
