/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit;

/** A place in a world. The plug-in only hands it on. */
public class Location {
}
