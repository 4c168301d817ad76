/*
 * Lists the config keys meant to be edited with /mvchatalias config, each with an example.
 * chatAlias is the only one shown.
 */
package sam1370.mvchatalias;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class ConfigListCommand implements CommandInterface {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
		if (sender.hasPermission("mvchatalias.config")) {
			
			sender.sendMessage("----[ "  + ChatColor.DARK_PURPLE + "MV-ChatAlias: " + 
					ChatColor.LIGHT_PURPLE + "Config value list" + ChatColor.WHITE + " ]----");
			
			// ConfigCommand accepts any key that already exists, so this list describes the
			// intended keys rather than limiting what can be set.
			sender.sendMessage("| " + ChatColor.GOLD + "chatAlias" + ChatColor.WHITE + " |" + ChatColor.GRAY + " Example: " + ChatColor.BLUE + "/mvchatalias config chatAlias {mvAlias}");
				
			return true;
			
		} else {
			sender.sendMessage(ChatColor.RED + "You don't have the required permission to run this command.");
			return true;
		}
	}	
}
