/*
 * Handles /mvchatalias config. With only the subcommand word it prints usage help. With a key and
 * a value it overwrites an existing config entry and saves config.yml.
 */
package sam1370.mvchatalias;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ConfigCommand implements CommandInterface {
	
	private Main main;
	
	public ConfigCommand() {
		// Reads the static plugin reference, so this object must be built after Main's constructor
		// has run.
		main = Main.getPlugin();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
		if (sender.hasPermission("mvchatalias.config")) {
			
			// The count includes the subcommand word, which is why the key is args[1] and the
			// value is args[2].
			if (args.length == 1) {
				
				sender.sendMessage("----[ "  + ChatColor.DARK_PURPLE + "MV-ChatAlias: " + 
						ChatColor.LIGHT_PURPLE + "Modify config values" + ChatColor.WHITE + " ]----");
				sender.sendMessage("Modify config values with " + ChatColor.BLUE + "/mvchatalias config <configvalue> <newValue>");
				sender.sendMessage("Type " + ChatColor.BLUE + "/mvchatalias configlist" + 
						ChatColor.WHITE + " for a list of config values");
				
				return true;
					
			} else if (args.length == 2) {
					
				sender.sendMessage(ChatColor.RED + "Usage: /mvchatalias config <configvalue> <newValue>");
					
				return true;
				
			} else if (args.length == 3) {
				
				String askConfig = args[1];
				String oldValue = main.getConfig().getString(askConfig);
				
				String toBeSet = args[2];
				
				// Only keys that already hold a value can be set, so a mistyped key cannot add a
				// new entry. The check runs before anything is written.
				if (oldValue == null) {
					sender.sendMessage(ChatColor.RED + "Config value not found");
					return true;
				}
				
				// The value is always stored as a string, whatever type the old value had, and
				// saveConfig writes it to disk at once.
				main.getConfig().set(askConfig, toBeSet);
				main.saveConfig();
				
				sender.sendMessage(ChatColor.BLUE + askConfig + " " + ChatColor.WHITE + "was changed from " + 
						ChatColor.LIGHT_PURPLE + oldValue + ChatColor.WHITE + " to " + ChatColor.DARK_PURPLE + toBeSet);
				return true;
				
			} else {
				sender.sendMessage(ChatColor.RED + "Too many arguments! Usage: /mvchatalias <configvalue> <newValue>");
				return true;
			}
		
		} else {
			sender.sendMessage(ChatColor.RED + "You don't have the required permission to run this command.");
			return true;
		}
	}	
}
