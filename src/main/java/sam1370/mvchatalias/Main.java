/*
 * Plugin entry point. On enable it writes the default config, registers the update and chat
 * listeners, and routes /mvchatalias to subcommand handlers. A static reference set in the
 * constructor lets the other classes reach the plugin and its config.
 */
package sam1370.mvchatalias;

import com.onarandombox.MultiverseCore.MultiverseCore;
import com.onarandombox.MultiverseCore.api.MVWorldManager;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private static Main main;
	
	public Main() {
		// Set before onEnable runs, so handlers built during onEnable can call getPlugin from
		// their constructors.
		main = this;
	}
	
	static Main getPlugin() {
		return main;
	}

	public void onEnable() {

		/*
		 * Config utilities
		 */

		getConfig().options().copyDefaults(true);
		// Writes config.yml from the jar only when the file does not exist yet.
		saveDefaultConfig();

		/*
		 * Register custom listeners and commands
		 */

		registerEvents();
		registerCommands();

	}

	private void registerCommands() {
		
		// Maps subcommand names to handler objects. mvchatalias and version get separate MVCommand
		// instances that behave the same.
		CommandHandler cmdHand = new CommandHandler(this);
		
		cmdHand.register("mvchatalias", new MVCommand());
		cmdHand.register("help", new HelpCommand());
		cmdHand.register("reload", new ReloadCommand());
		cmdHand.register("version", new MVCommand());
		cmdHand.register("config", new ConfigCommand());
		cmdHand.register("configlist", new ConfigListCommand());
		
		this.getCommand("mvchatalias").setExecutor(cmdHand);
		
	}

	public void onDisable() {

	}

	MVWorldManager getMVWorldManager() {
		
		// Returns null when Multiverse-Core is not loaded, and ProcessChat then leaves chat
		// formats unchanged.
		Plugin plugin = Bukkit.getPluginManager().getPlugin("Multiverse-Core");
		
         if (plugin != null) {
        	 MultiverseCore mvCore = (MultiverseCore)plugin;
        	 return mvCore.getMVWorldManager();
         }
         
         return null;
         
	}

	private void registerEvents() {

		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new CheckUpdates(), this);
		pm.registerEvents(new ProcessChat(), this);

	}

}
