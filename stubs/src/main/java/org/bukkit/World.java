/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;

public class World {

	private final List<Monster> entities = new ArrayList<>();

	public Monster spawnEntity(Location location, EntityType type) {
		Monster monster = type.create(location);
		entities.add(monster);
		return monster;
	}

	public List<Monster> getEntities() {
		return entities;
	}
}
