/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit;

public enum ChatColor {
	YELLOW('e'), RED('c'), GOLD('6'), DARK_GREEN('2'), DARK_PURPLE('5'), AQUA('b'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
