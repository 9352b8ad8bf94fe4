/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A configuration kept in a YAML file; items are mappings marked "==: ItemStack". */
public class FileConfiguration extends ConfigurationSection {

	public class Options {
		/** There are no defaults here to copy, so this changes nothing. */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	/** An absent file gives an empty configuration. */
	public static FileConfiguration load(File file) throws IOException {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
				Map<?, ?> root = new Yaml().load(reader);
				if (root != null) {
					fill(config, root);
				}
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(toYaml(this), writer);
		}
	}

	private static void fill(ConfigurationSection section, Map<?, ?> yaml) {
		for (Map.Entry<?, ?> entry : yaml.entrySet()) {
			Object value = entry.getValue();
			// In this stub any mapping with a == key becomes an ItemStack, whatever class it
			// names, whereas Bukkit looks the alias up among its registered serializable classes.
			if (value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
				value = ItemStack.deserialize((Map<?, ?>) value);
			} else if (value instanceof Map) {
				ConfigurationSection child = new ConfigurationSection();
				fill(child, (Map<?, ?>) value);
				value = child;
			}
			section.set(String.valueOf(entry.getKey()), value);
		}
	}

	private static Map<String, Object> toYaml(ConfigurationSection section) {
		Map<String, Object> yaml = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : section.getValues(false).entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ConfigurationSection) {
				value = toYaml((ConfigurationSection) value);
			} else if (value instanceof ItemStack) {
				value = ((ItemStack) value).serialize();
			}
			yaml.put(entry.getKey(), value);
		}
		return yaml;
	}
}
