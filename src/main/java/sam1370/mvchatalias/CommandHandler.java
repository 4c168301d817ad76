package sam1370.mvchatalias;

import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Executor of /mvchatalias: no arguments runs the command registered as "mvchatalias", otherwise
 * args[0] names the subcommand, which gets args unchanged. An unknown word returns false.
 */
public class CommandHandler implements CommandExecutor {
	
	private HashMap<String, CommandInterface> commands = new HashMap<String, CommandInterface>();
	
	public CommandHandler(Main main) {
	}
	
	public void register(String name, CommandInterface command) {
		commands.put(name, command);
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		CommandInterface command = commands.get(args.length == 0 ? "mvchatalias" : args[0]);
		
		if (command == null) {
			return false;
		}
		
		return command.onCommand(sender, cmd, label, args);
	}
}
