/*
 * Rewrites chat formats so that the placeholder text stored under the chatAlias config key becomes
 * the Multiverse alias of the sender's world. One handler covers Herochat channel messages and the
 * other plain Bukkit chat. Both read chatAlias again on each message, so config edits take effect
 * at once.
 */
package sam1370.mvchatalias;

import com.dthielke.herochat.ChannelChatEvent;
import com.dthielke.herochat.ChannelManager;
import com.dthielke.herochat.Chatter;
import com.dthielke.herochat.Herochat;
import com.onarandombox.MultiverseCore.api.MVWorldManager;
import com.onarandombox.MultiverseCore.api.MultiverseWorld;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ProcessChat implements Listener {

	private Main main;
	
	public ProcessChat() {
		main = Main.getPlugin();
	}
	
	@EventHandler
	public void processChat(ChannelChatEvent event) {

		Chatter chatSender = event.getSender();
		
		String configAlias = main.getConfig().getString("chatAlias");
		
		// Chatters with no player behind them keep their format untouched.
		if (chatSender.getPlayer() != null) {
			
			ChannelManager cm = Herochat.getChannelManager();

			Player chatPlayer = chatSender.getPlayer();
			World playerWorld = chatPlayer.getWorld();
			String chatFormat = event.getFormat();

			MVWorldManager mvManager = main.getMVWorldManager();
			MultiverseWorld mvWorld = mvManager == null ? null : mvManager.getMVWorld(playerWorld);
			// A world Multiverse does not manage, or no Multiverse, keeps the format unchanged.
			if (mvWorld == null) {
				return;
			}
			String mvAlias = mvWorld.getAlias();
			
			// Example: with chatAlias set to {mvAlias}, a format "[{mvAlias}] text" sent from a
			// world aliased Nether becomes "[Nether] text".
			String chatFormatEdited = chatFormat.replace(configAlias, mvAlias);
				
			// {default} is expanded into Herochat's standard format, with the placeholder replaced
			// inside that text too. Replacing only the outer format would leave the alias in the
			// expanded part untouched.
			if (chatFormat.contains("{default}")) {
				
				String defaultFormat = cm.getStandardFormat();
				
				String defaultFormatEdited = defaultFormat.replace(configAlias, mvAlias);
				
				event.setFormat(chatFormatEdited.replace("{default}", defaultFormatEdited));
				
			} else {

				event.setFormat(chatFormatEdited);
			}

		}

	}
	
	@EventHandler
	public void chatFormat(AsyncPlayerChatEvent event) {

		// Applies the same substitution to plain chat, with no {default} expansion.
		Player chatPlayer = event.getPlayer();

		String configAlias = main.getConfig().getString("chatAlias");

		World playerWorld = chatPlayer.getWorld();
		String chatFormat = event.getFormat();

		MVWorldManager mvManager = main.getMVWorldManager();
		MultiverseWorld mvWorld = mvManager == null ? null : mvManager.getMVWorld(playerWorld);
		if (mvWorld == null) {
			return;
		}
		String mvAlias = mvWorld.getAlias();
		
		String chatFormatEdited = chatFormat.replace(configAlias, mvAlias);
		
		event.setFormat(chatFormatEdited);
		
	}
	
}
