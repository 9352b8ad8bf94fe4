/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.potion;

public enum PotionEffectType {
	CONFUSION, SLOW, BLINDNESS
}
