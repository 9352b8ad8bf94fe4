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

	/** The direct keys and values of this section; the plug-in never asks for the deep view. */
	public Map<String, Object> getValues(boolean deep) {
		if (deep) {
			throw new UnsupportedOperationException("getValues(true)");
		}
		return new LinkedHashMap<>(values);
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
