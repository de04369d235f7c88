// Bukkit API stand-in: dotted paths are nested sections, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	private Object get(String path) {
		Object o = root;
		for (String key : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		return o;
	}
	public boolean isSet(String path) { return get(path) != null; }
	public int getInt(String path) { Object o = get(path); return o instanceof Number ? ((Number) o).intValue() : 0; }
	/**
	 * Returns the loaded list itself, items unconverted, unlike Bukkit, which builds a new list of
	 * strings.
	 */
	public List<String> getStringList(String path) { Object o = get(path); return o instanceof List ? (List<String>) o : new ArrayList<>(); }
	public void set(String path, Object value) {
		Map<String, Object> m = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(keys[i], k -> new LinkedHashMap<>());
		m.put(keys[keys.length - 1], value);
	}
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer w = new FileWriter(file)) { new Yaml().dump(root, w); }
	}
}
