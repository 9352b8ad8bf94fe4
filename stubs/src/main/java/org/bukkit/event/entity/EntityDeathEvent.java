/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Monster;
import org.bukkit.inventory.ItemStack;

public class EntityDeathEvent {

	private final Monster entity;
	private final List<ItemStack> drops;

	public EntityDeathEvent(Monster entity, List<ItemStack> drops) {
		this.entity = entity;
		this.drops = drops;
	}

	public Monster getEntity() {
		return entity;
	}

	/** The stacks that fall where the entity died. */
	public List<ItemStack> getDrops() {
		return drops;
	}
}
