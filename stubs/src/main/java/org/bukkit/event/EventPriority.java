/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
