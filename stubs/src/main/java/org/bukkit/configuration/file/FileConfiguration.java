// Stand-in for Bukkit's configuration.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Unlike Bukkit, paths are flat keys and are never nested by dots.
 */
public class FileConfiguration extends LinkedHashMap<String, Object> {
	public FileConfiguration options() { return this; }

	public boolean copyDefaults() { return true; }

	public String getString(String path) { return Objects.toString(get(path), null); }

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		return new ArrayList<>((List<String>) getOrDefault(path, new ArrayList<>()));
	}

	public void set(String path, Object value) { put(path, value); }
}
