/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The command's name as plugin.yml declares it. */
	public String getName() {
		return name;
	}
}
