/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit;

/** A short list of 1.12 item names. */
public enum Material {
	RAW_FISH, BONE, STICK, DIAMOND, GOLD_INGOT, IRON_INGOT, DIAMOND_SWORD, IRON_SWORD, WOOD_SWORD, IRON_AXE, BOW, ARROW;

	/** The material with that exact name, or null. */
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
