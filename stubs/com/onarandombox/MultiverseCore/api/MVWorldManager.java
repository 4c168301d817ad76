// Stand-in for Multiverse-Core's MVWorldManager: each world's alias, as the host's part gives it.
package com.onarandombox.MultiverseCore.api;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.World;

public class MVWorldManager {
	private final Map<World, MultiverseWorld> worlds = new HashMap<>();

	public void addWorld(World world, String alias) {
		worlds.put(world, new MultiverseWorld(alias));
	}

	public MultiverseWorld getMVWorld(World world) {
		return worlds.get(world);
	}
}
