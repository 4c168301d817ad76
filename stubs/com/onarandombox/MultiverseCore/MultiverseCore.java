// Stand-in for the Multiverse-Core plug-in: only its world manager.
package com.onarandombox.MultiverseCore;

import com.onarandombox.MultiverseCore.api.MVWorldManager;

import org.bukkit.plugin.Plugin;

public class MultiverseCore implements Plugin {
	private final MVWorldManager worldManager = new MVWorldManager();

	public MVWorldManager getMVWorldManager() {
		return worldManager;
	}
}
