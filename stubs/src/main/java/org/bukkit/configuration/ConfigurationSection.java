/* Stand-in for the Bukkit 1.12 API, written from what the plug-in calls. */
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.inventory.ItemStack;

/** Keys in the order they were written; a dotted path such as "Chance.skeleton" walks sections. */
public class ConfigurationSection {

	private final Map<String, Object> values = new LinkedHashMap<>();

	private Object get(String path) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			return values.get(path);
		}
		ConfigurationSection section = getConfigurationSection(path.substring(0, dot));
		return section == null ? null : section.get(path.substring(dot + 1));
	}

	/** Stores the value at the path, making the sections on the way; null removes the key. */
	public void set(String path, Object value) {
		int dot = path.indexOf('.');
		if (dot < 0) {
			if (value == null) {
				values.remove(path);
			} else {
				values.put(path, value);
			}
			return;
		}
		String key = path.substring(0, dot);
		ConfigurationSection section = getConfigurationSection(key);
		if (section == null) {
			if (value == null) {
				return;
			}
			section = new ConfigurationSection();
			values.put(key, section);
		}
		section.set(path.substring(dot + 1), value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** The keys and values of this section; deep adds those of the sections below, by dotted path. */
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> result = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			result.put(entry.getKey(), entry.getValue());
			if (deep && entry.getValue() instanceof ConfigurationSection) {
				for (Map.Entry<String, Object> below : ((ConfigurationSection) entry.getValue()).getValues(true).entrySet()) {
					result.put(entry.getKey() + "." + below.getKey(), below.getValue());
				}
			}
		}
		return result;
	}

	/** 0 for an absent key or a value that is not a number. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	/** null for an absent key or a value that is not an item. */
	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}
}
