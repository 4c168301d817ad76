/*
 * Prints the /mvchatalias subcommand summary to senders with mvchatalias.help, or a permission
 * error to anyone else.
 */
package sam1370.mvchatalias;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandInterface{

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender.hasPermission("mvchatalias.help")) {
			
			sender.sendMessage("----[ "  + ChatColor.DARK_PURPLE + "MVChatAlias: " + 
					ChatColor.LIGHT_PURPLE + "Commands" + ChatColor.WHITE + " ]----");
			// Each entry names a subcommand registered in Main.registerCommands. The bare
			// /mvchatalias line is served by the same handler as version.
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/mvchatalias" + 
					ChatColor.BLUE + " help:" + ChatColor.WHITE + " Prints this help message");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/mvchatalias" + 
					ChatColor.BLUE + " reload:" + ChatColor.WHITE + " Reloads the config.yml");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/mvchatalias" + 
					ChatColor.BLUE + " version:" + ChatColor.WHITE + " Shows the current version of the plugin and the latest version of the plugin.");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/mvchatalias:" +
					ChatColor.WHITE + " Same as /mvchatalias version");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/mvchatalias" + 
					ChatColor.BLUE + " config:" + ChatColor.WHITE + " Modify the config files in-game");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/mvchatalias" + 
					ChatColor.BLUE + " configlist:" + ChatColor.WHITE + " List the config values that can be changed");
		} else {
			sender.sendMessage(ChatColor.RED + "You don't have the required permission to run this command.");
		}
		// Returning true in both branches stops Bukkit from printing the command's usage text.
		return true;
	}

}
