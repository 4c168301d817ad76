// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration: a YAML file's top-level keys over the jar's defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();

	public FileConfiguration(File file, InputStream defaultsStream) throws IOException {
		if (defaultsStream != null) {
			putAll(defaults, new Yaml().load(defaultsStream));
		}
		if (file.exists()) {
			putAll(values, new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
		}
	}

	@SuppressWarnings("unchecked")
	private static void putAll(Map<String, Object> to, Object yml) {
		if (yml != null) {
			to.putAll((Map<String, Object>) yml);
		}
	}

	public Options options() {
		return new Options();
	}

	public String getString(String key) {
		Object value = values.containsKey(key) ? values.get(key) : defaults.get(key);
		return value == null ? null : value.toString();
	}

	/**
	 * Setting null stores null, so getString gives null rather than the default; Bukkit removes
	 * the key instead. Keys here are flat, where Bukkit treats dots as nested sections.
	 */
	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(values, writer);
		}
	}

	public class Options {
		// Copying fills the keys missing from the file with the defaults, so a save writes them.
		public Options copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach(values::putIfAbsent);
			}
			return this;
		}
	}
}
