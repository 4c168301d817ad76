// Stand-in for Bukkit's org.bukkit.event.player.AsyncPlayerChatEvent: a chat line's player and format.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class AsyncPlayerChatEvent {
	private final Player player;
	private String format;

	public AsyncPlayerChatEvent(Player player, String format) {
		this.player = player;
		this.format = format;
	}

	public Player getPlayer() {
		return player;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}
}
