// Stand-in for Bukkit's FileConfiguration: YAML settings read by dotted path, over defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> defaults = new HashMap<String, Object>();
	private final Map<String, Object> values = new HashMap<String, Object>();

	public FileConfiguration(InputStream defaults, File file) {
		if (defaults != null) {
			flatten("", new Yaml().load(defaults), this.defaults);
		}
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				flatten("", new Yaml().load(in), values);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	/**
	 * Only leaf values are kept, under dotted paths, so a path that names a whole section reads as
	 * missing here; Bukkit keeps sections as values.
	 */
	private static void flatten(String path, Object yaml, Map<String, Object> into) {
		if (yaml instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) yaml).entrySet()) {
				flatten(path + entry.getKey() + ".", entry.getValue(), into);
			}
		} else if (!path.isEmpty()) {
			into.put(path.substring(0, path.length() - 1), yaml);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
