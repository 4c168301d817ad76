// Stand-in for Herochat's Chatter: its player, or null for a chatter that is not one.
package com.dthielke.herochat;

import org.bukkit.entity.Player;

public class Chatter {
	private final Player player;

	public Chatter(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
