package me.bradatix.com;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.io.TempDir;

/** Starts the plug-in the way the server does, on a temporary plugins folder. */
abstract class PluginTestBase {

	@TempDir
	File plugins;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;

	ItemLoreDropper enable(boolean op) throws Exception {
		server = new Server(plugins, new PrintStream(output, true, "UTF-8"), op);
		return (ItemLoreDropper) server.enable();
	}

	/** Types the lines into the server, then "stop"; returns what the player was shown. */
	String run(String... lines) throws Exception {
		output.reset();
		server.run(new StringReader(String.join("\n", lines)));
		return output.toString("UTF-8");
	}

	FileConfiguration savedConfig() throws Exception {
		return FileConfiguration.load(new File(plugins, "ItemLoreDropper/config.yml"));
	}
}
