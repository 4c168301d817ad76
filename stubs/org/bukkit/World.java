// Stand-in for Bukkit's org.bukkit.World: a world a player stands in.
package org.bukkit;

public class World {
}
