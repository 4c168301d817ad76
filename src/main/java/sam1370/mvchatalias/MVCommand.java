/*
 * Shows a credit line, the installed and latest plugin versions, and a pointer to the help
 * command. Main registers it under both mvchatalias and version.
 */
package sam1370.mvchatalias;

import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.InvalidDescriptionException;

public class MVCommand implements CommandInterface {
	
	private CheckUpdates checkupdates;
	
	public MVCommand() {
		// This CheckUpdates instance is used only for its version getters and is not registered as
		// a listener.
		checkupdates = new CheckUpdates();
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// This compares Bukkit's command name, not the subcommand, so it matches under both
		// registrations.
		if (cmd.getName().equalsIgnoreCase("mvchatalias")) {
			
			if (sender.hasPermission("mvchatalias.version")) {
			
				sender.sendMessage(ChatColor.WHITE + "----[ " + ChatColor.DARK_PURPLE + "MVChatAlias, " + ChatColor.LIGHT_PURPLE + "made by " + 
						ChatColor.RED + "R" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "o" + ChatColor.GREEN + "5" + ChatColor.AQUA + "8" + 
						ChatColor.BLUE + "2" + ChatColor.DARK_BLUE + "1" + ChatColor.WHITE + " ]----");
				// The local version is read first and the remote one second, both on the calling
				// thread. If either throws, the version line is skipped, the trace goes to the
				// console, and the help hint is still sent.
				try {
					sender.sendMessage("You have MV-ChatAlias version " + ChatColor.GRAY + checkupdates.getVersion()
							 + ChatColor.WHITE + " and the latest version is " + ChatColor.GRAY + checkupdates.getRemoteVersion());
				} catch (InvalidDescriptionException | IOException e) {
					e.printStackTrace();
				}
				sender.sendMessage(ChatColor.RED + "Type " + ChatColor.DARK_RED + "/mvchatalias help" + ChatColor.RED + " for a list of commands");
				
			} else {
				sender.sendMessage(ChatColor.RED + "You don't have the required permission to run this command.");
			}
		}
		
		return true;	
	}
}
