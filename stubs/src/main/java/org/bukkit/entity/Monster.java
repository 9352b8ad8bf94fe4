/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster {

	private final Location location;
	private Player killer;
	private boolean dead;

	public Monster(Location location) {
		this.location = location;
	}

	/** Brings the monster to zero health; killer is null when no player struck the last blow. */
	public void die(Player killer) {
		this.killer = killer;
		dead = true;
	}

	public Player getKiller() {
		return killer;
	}

	public boolean isDead() {
		return dead;
	}

	public Location getLocation() {
		return location;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
