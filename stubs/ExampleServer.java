// Example host: does the server's part for MVChatAlias (loads it, types the player's commands and chat lines) and prints what comes back.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.dthielke.herochat.ChannelChatEvent;
import com.dthielke.herochat.Chatter;
import com.dthielke.herochat.Herochat;
import com.onarandombox.MultiverseCore.MultiverseCore;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

import sam1370.mvchatalias.Main;

public class ExampleServer {

	// Arguments: world=alias pairs, e.g. "world=Overworld world_nether=Nether".
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		PluginManager pluginManager = server.getPluginManager();
		MultiverseCore multiverse = new MultiverseCore();
		Map<String, World> worlds = new HashMap<>();
		for (String arg : args) {
			String[] pair = arg.split("=", 2);
			World world = new World();
			worlds.put(pair[0], world);
			multiverse.getMVWorldManager().addWorld(world, pair[1]);
		}
		pluginManager.addPlugin("Multiverse-Core", multiverse);
		Main main = new Main();
		main.onEnable();
		// One operator with no world serves as every sender and chatter, so each permission check
		// passes; a server keeps a separate player for each connection.
		Player player = new Player(null, true);
		System.out.println("MVChatAlias enabled. Type /mvchatalias ..., join, chat <world> <format>, channel <world> <format> or standard <format>.");

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ", 3);
			if (line.startsWith("/")) {
				String[] typed = line.substring(1).split(" ");
				PluginCommand command = main.getCommand(typed[0]);
				if (command == null) {
					System.out.println("Unknown command.");
				} else {
					command.execute(player, typed[0], Arrays.copyOfRange(typed, 1, typed.length));
				}
			} else if (words[0].equals("join")) {
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("chat") && words.length == 3) {
				player.setWorld(worlds.get(words[1]));
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
				pluginManager.callEvent(event);
				System.out.println("format: " + event.getFormat());
			} else if (words[0].equals("channel") && words.length == 3) {
				player.setWorld(worlds.get(words[1]));
				ChannelChatEvent event = new ChannelChatEvent(new Chatter(player), words[2]);
				pluginManager.callEvent(event);
				System.out.println("format: " + event.getFormat());
			} else if (line.startsWith("standard ")) {
				Herochat.getChannelManager().setStandardFormat(line.substring("standard ".length()));
			}
			player.getMessages().forEach(System.out::println);
			player.getMessages().clear();
		}
	}
}
