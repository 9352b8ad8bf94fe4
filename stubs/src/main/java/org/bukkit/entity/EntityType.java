/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.entity;

import java.util.function.Function;

import org.bukkit.Location;

public enum EntityType {
	SKELETON(Skeleton::new), ZOMBIE(Zombie::new), SPIDER(Spider::new), CREEPER(Creeper::new);

	private final Function<Location, Monster> kind;

	EntityType(Function<Location, Monster> kind) {
		this.kind = kind;
	}

	public Monster create(Location location) {
		return kind.apply(location);
	}
}
