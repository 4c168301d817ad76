/*
 * Reloads config.yml from disk for senders with mvchatalias.reload.
 */
package sam1370.mvchatalias;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ReloadCommand implements CommandInterface {
	
	private Main main;
	
	public ReloadCommand() {
		main = Main.getPlugin();
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
		if (sender.hasPermission("mvchatalias.reload")) {
			
			sender.sendMessage(ChatColor.DARK_PURPLE + "Reloading...");
			
			main.reloadConfig();
			// Repeats Main.onEnable's config steps after the reload, so missing keys fall back to
			// defaults and a deleted file is written again.
			main.getConfig().options().copyDefaults(true);
			main.saveDefaultConfig();
			
			sender.sendMessage(ChatColor.DARK_PURPLE + "Reload complete.");
		
		} else {
			sender.sendMessage("You don't have the required permission to run this command.");
		}
		
		return true;
	}
}
