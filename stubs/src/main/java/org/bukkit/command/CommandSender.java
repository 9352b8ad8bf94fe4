/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);
}
