/*
 * Warns players who hold mvchatalias.updatecheck, when they join, if a newer release exists. The
 * remote version is the first line read from a URL, and the local version comes from the
 * plugin.yml bundled in the jar. Both are split on dots and compared part by part. MVCommand
 * reuses getVersion and getRemoteVersion to show the same pair when asked.
 */
package sam1370.mvchatalias;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.PluginDescriptionFile;

public class CheckUpdates implements Listener {

	@EventHandler
	public void AdminJoinEvent(PlayerJoinEvent event) throws IOException, InvalidDescriptionException {	

		// Both versions are fetched on every join, before the permission check, so the URL is read
		// for every player who joins.
		String remoteVersion = getRemoteVersion();
		String version = getVersion();
		
		// Each version needs at least three dot-separated integer parts. Fewer parts or a
		// non-numeric part throws, and the handler ends without a message. Any parts after the
		// third are ignored.
		String[] remVerSplit = remoteVersion.split("\\.");
		String[] verSplit = version.split("\\.");

		Integer remVerMajor = Integer.valueOf(remVerSplit[0]);
		Integer remVerMinor = Integer.valueOf(remVerSplit[1]);
		Integer remVerBug = Integer.valueOf(remVerSplit[2]);

		Integer verMajor = Integer.valueOf(verSplit[0]);
		Integer verMinor = Integer.valueOf(verSplit[1]);
		Integer verBug = Integer.valueOf(verSplit[2]);

		Player player = event.getPlayer();

		// Lower parts only count when the higher parts are equal
		if (player.hasPermission("mvchatalias.updatecheck") && 
				(remVerMajor > verMajor || (remVerMajor.equals(verMajor) && (remVerMinor > verMinor
						|| (remVerMinor.equals(verMinor) && remVerBug > verBug))))) {
			// Example: remote 1.3.0 against local 1.2.9 sends this because the majors are equal
			// and minor 3 > 2. Remote 1.2.10 against 1.2.9 also sends it, because parts compare as
			// numbers, not as text.
			player.sendMessage(ChatColor.DARK_PURPLE  + "MV-ChatAlias " 
					+ ChatColor.LIGHT_PURPLE + "is out of date! " +
					"Your version: " + ChatColor.BLUE + version
					+ ChatColor.LIGHT_PURPLE +", New version: " + ChatColor.BLUE + remoteVersion);
		} 
	}

	private String getLatest() throws IOException {

		// The mvchatalias.updateUrl system property overrides the default address. Only the first
		// line of the response is used, and readLine gives null for an empty body.
		URL url = new URL(System.getProperty("mvchatalias.updateUrl", "https://rio5821.example/MVChatAlias/master/version.txt"));
		InputStream is = url.openStream();
		try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
			return br.readLine();
		}

	}

	private PluginDescriptionFile getPluginYml() throws InvalidDescriptionException, IOException {

		// Reads plugin.yml from this class's own jar through its class loader, not from the
		// running plugin's description.
		try (InputStream is = this.getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			return new PluginDescriptionFile(is);
		}
	}

	String getRemoteVersion() throws IOException {
		
		return getLatest();
		
	}
	
	String getVersion() throws InvalidDescriptionException, IOException {
		
		PluginDescriptionFile pluginYml = getPluginYml();
		return pluginYml.getVersion();
		
	}

}
