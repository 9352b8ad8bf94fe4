/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.event;

/** Marks a class whose @EventHandler methods PluginManager.registerEvents takes. */
public interface Listener {
}
