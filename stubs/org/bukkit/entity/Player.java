// Stand-in for Bukkit's org.bukkit.entity.Player: keeps the messages it receives and the permissions it holds.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final List<String> messages = new ArrayList<>();
	private final List<String> permissions;
	private final boolean op;
	private World world;

	public Player(World world, boolean op, String... permissions) {
		this.world = world;
		this.op = op;
		this.permissions = Arrays.asList(permissions);
	}

	public World getWorld() {
		return world;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public List<String> getMessages() {
		return messages;
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/**
	 * Operators pass every check here; Bukkit denies operators a permission whose default is
	 * false.
	 */
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}
}
