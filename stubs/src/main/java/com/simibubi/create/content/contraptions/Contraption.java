// Stand-in for Create (with its mounted storage manager).
package com.simibubi.create.content.contraptions;

import net.neoforged.neoforge.items.ItemStackHandler;

public class Contraption {
	private final MountedStorageManager storage = new MountedStorageManager();
	public MountedStorageManager getStorage() { return storage; }

	public static class MountedStorageManager {
		/**
		 * A fixed 27 slots; Create combines the mounted inventories.
		 */
		private final ItemStackHandler items = new ItemStackHandler(27);
		public ItemStackHandler getAllItems() { return items; }
	}
}
