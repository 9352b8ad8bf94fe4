/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Spider extends Monster {

	public Spider(Location location) {
		super(location);
	}
}
