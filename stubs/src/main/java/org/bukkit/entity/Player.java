/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

/** One player; what it is told prints on the given stream. An op has every permission. */
public class Player implements CommandSender {

	private final PrintStream out;
	private final boolean op;
	private final World world = new World();
	private final Location location = new Location();
	private final PlayerInventory inventory;
	private final List<PotionEffect> effects = new ArrayList<>();

	public Player(PrintStream out, boolean op) {
		this.out = out;
		this.op = op;
		inventory = new PlayerInventory(out);
	}

	@Override
	public void sendMessage(String message) {
		out.println(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}
}
