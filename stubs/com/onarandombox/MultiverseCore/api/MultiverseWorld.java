// Stand-in for Multiverse-Core's MultiverseWorld: only its alias.
package com.onarandombox.MultiverseCore.api;

public class MultiverseWorld {
	private final String alias;

	public MultiverseWorld(String alias) {
		this.alias = alias;
	}

	public String getAlias() {
		return alias;
	}
}
