/* Stand-in for a Bukkit 1.12 server: loads the plug-in named by plugin.yml and lets one op player type
 * commands and kill monsters on standard input; a command typed without the slash comes from the console. */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PluginManager pluginManager = new PluginManager();
	private final File pluginsFolder;
	private final PrintStream out;
	private final Player player;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println(message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	};
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out, boolean op) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		player = new Player(out, op);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Creates the main class of plugin.yml, hands it this server, its logger and plugins/<name>/, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin enable() throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, Logger.getLogger(name), new File(pluginsFolder, name));
		plugin.onEnable();
		return plugin;
	}

	/** Handles each line until "stop" or the end of input, then disables the plug-in. */
	public void run(Reader input) throws IOException {
		BufferedReader lines = new BufferedReader(input);
		for (String line = lines.readLine(); line != null && !line.trim().equals("stop"); line = lines.readLine()) {
			if (!line.trim().isEmpty()) {
				handle(line.trim().split("\\s+"));
			}
		}
		plugin.onDisable();
	}

	private void handle(String[] words) {
		CommandSender sender = words[0].startsWith("/") ? player : console;
		String label = (words[0].startsWith("/") ? words[0].substring(1) : words[0]).toLowerCase();
		try {
			if (words[0].equals("kill") && words.length == 2) {
				kill(EntityType.valueOf(words[1].toUpperCase()));
			} else if (commands.containsKey(label)) {
				String[] args = Arrays.copyOfRange(words, 1, words.length);
				if (!plugin.onCommand(sender, new Command(label), label, args)) {
					// Bukkit replaces <command> in the usage with the label before sending it,
					// while this stub sends the usage text unchanged.
					sender.sendMessage(String.valueOf(commands.get(label).get("usage")));
				}
			} else {
				sender.sendMessage("Unknown command: " + words[0]);
			}
		} catch (Exception e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
		}
	}

	/** The monster dies at the player's feet, killed by the player; prints what the death brought. */
	private void kill(EntityType type) throws ReflectiveOperationException {
		Monster victim = player.getWorld().spawnEntity(player.getLocation(), type);
		victim.die(player);
		List<Monster> entities = player.getWorld().getEntities();
		int spawned = entities.size();
		int effects = player.getActivePotionEffects().size();
		// The drop list starts empty here, so only the plug-in's drops show; on a real server it
		// already holds the monster's normal loot.
		EntityDeathEvent event = new EntityDeathEvent(victim, new ArrayList<>());
		pluginManager.callEvent(event);
		for (ItemStack drop : event.getDrops()) {
			if (drop != null) {
				out.println("drop " + drop);
			}
		}
		entities.subList(spawned, entities.size()).forEach(monster -> out.println("spawned " + monster));
		player.getActivePotionEffects().subList(effects, player.getActivePotionEffects().size()).forEach(effect -> out.println("effect " + effect));
		entities.remove(victim);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), System.out, true);
		server.enable();
		server.run(new InputStreamReader(System.in));
	}
}
