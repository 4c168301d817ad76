// Stand-in for Bukkit's org.bukkit.plugin.PluginDescriptionFile: a plugin.yml read with SnakeYAML.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
	private final Map<String, Object> yml;

	public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
		try {
			yml = new Yaml().load(stream);
		} catch (RuntimeException e) {
			throw new InvalidDescriptionException(e);
		}
	}

	public String getName() {
		// A missing name gives "null" here; Bukkit rejects a plugin.yml without one.
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) yml.get("commands");
	}
}
