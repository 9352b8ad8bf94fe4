/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.inventory;

import java.io.PrintStream;

/** Shows each stack that a player is given on the server's console. */
public class PlayerInventory {

	private final PrintStream out;

	public PlayerInventory(PrintStream out) {
		this.out = out;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			out.println("inventory + " + item);
		}
	}
}
