/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Monster {

	public Zombie(Location location) {
		super(location);
	}
}
