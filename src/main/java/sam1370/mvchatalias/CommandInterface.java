/*
 * Contract for each /mvchatalias subcommand handler, with the same parameters as Bukkit's command
 * callback.
 */
package sam1370.mvchatalias;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public interface CommandInterface {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
