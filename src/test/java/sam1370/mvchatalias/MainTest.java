/*
 * Drives the plug-in through the calls a server makes: before each test config.yml is deleted, a
 * new Server with one Multiverse world aliased Nether is installed, and Main is enabled. Tests
 * then type /mvchatalias subcommands as a player and read the replies from its message list, or
 * fire chat, channel and join events and read the formats back. Version checks read a version file
 * from a local HTTP server, which is stopped after each test.
 */
package sam1370.mvchatalias;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import com.dthielke.herochat.ChannelChatEvent;
import com.dthielke.herochat.Chatter;
import com.dthielke.herochat.Herochat;
import com.onarandombox.MultiverseCore.MultiverseCore;
import com.sun.net.httpserver.HttpServer;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Enables Main as the server does, then types /mvchatalias and fires events through the stand-in server.
 */
class MainTest {

	/**
	 * Relative to the working directory; the default-config test reads it right after onEnable, so
	 * it has to be the file the plug-in writes.
	 */
	private final Path config = Paths.get("plugins/MVChatAlias/config.yml");
	/**
	 * Registered with Multiverse under the alias Nether in enable, which is the text the format
	 * assertions expect.
	 */
	private final World nether = new World();
	private Server server;
	private Main main;
	private HttpServer http;
	private String served;

	@BeforeEach
	void enable() throws IOException {
		// Deleting first makes each test start from the defaults onEnable writes, so an edit in
		// one test cannot leak into the next.
		Files.deleteIfExists(config);
		server = new Server();
		// Bukkit keeps one static server, so this replaces the previous test's server along with
		// its plugin manager and every listener registered on it.
		Bukkit.setServer(server);
		MultiverseCore multiverse = new MultiverseCore();
		multiverse.getMVWorldManager().addWorld(nether, "Nether");
		server.getPluginManager().addPlugin("Multiverse-Core", multiverse);
		main = new Main();
		main.onEnable();
	}

	@AfterEach
	void stopHttp() {
		if (http != null) {
			http.stop(0);
		}
	}

	/**
	 * An operator passes every permission check.
	 */
	private Player op() {
		return new Player(nether, true);
	}

	/**
	 * Goes through PluginCommand.execute, so a false answer from the executor adds the usage line;
	 * the list is the player's own, so reusing one player would pile up replies from several
	 * calls.
	 */
	private List<String> type(Player player, String... args) {
		main.getCommand("mvchatalias").execute(player, "mvchatalias", args);
		return player.getMessages();
	}

	private String chat(String format) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(op(), format);
		server.getPluginManager().callEvent(event);
		return event.getFormat();
	}

	// Serves the version file on this machine at the address CheckUpdates reads.
	private void serve(String version) throws IOException {
		// The handler reads this field on every request, so a test changes the answer by assigning
		// it without restarting the server.
		served = version;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/version.txt", exchange -> {
			byte[] body = served.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
		System.setProperty("mvchatalias.updateUrl", "http://127.0.0.1:" + http.getAddress().getPort() + "/version.txt");
	}

	@Test
	void enableWritesTheDefaultConfig() throws IOException {
		assertEquals("chatAlias: '{mvAlias}'", new String(Files.readAllBytes(config), StandardCharsets.UTF_8).trim());
	}

	@Test
	void helpListsTheSubcommands() {
		List<String> lines = type(op(), "help");
		assertEquals(7, lines.size());
		assertTrue(lines.get(6).contains("configlist"));
	}

	@Test
	void reloadReadsTheEditedFileAndWritesADeletedOne() throws IOException {
		Files.write(config, "chatAlias: '<w>'\n".getBytes(StandardCharsets.UTF_8));
		// The file now names the token <w>, so only <w> is replaced: [<w>] {mvAlias} becomes
		// [Nether] {mvAlias}.
		assertEquals(Arrays.asList("\u00a75Reloading...", "\u00a75Reload complete."), type(op(), "reload"));
		assertEquals("[Nether] {mvAlias}", chat("[<w>] {mvAlias}"));

		// With the file gone, reload writes the defaults again and {mvAlias} is the token once
		// more.
		Files.delete(config);
		type(op(), "reload");
		assertTrue(Files.exists(config));
		assertEquals("[Nether]", chat("[{mvAlias}]"));
	}

	@Test
	void configChangesAKeyAndSavesIt() throws IOException {
		assertTrue(type(op(), "config", "chatAlias", "<w>").get(0).contains("was changed from \u00a7d{mvAlias}"));
		assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("<w>"));
		assertEquals("[Nether]", chat("[<w>]"));
	}

	@Test
	void configRepliesToWrongArguments() {
		// Without key and value the reply is three usage lines; the last assertion checks that
		// none of these wrong calls changed the value.
		assertEquals(3, type(op(), "config").size());
		assertTrue(type(op(), "config", "chatAlias").get(0).contains("Usage: /mvchatalias config"));
		assertTrue(type(op(), "config", "missing", "x").get(0).contains("Config value not found"));
		assertTrue(type(op(), "config", "chatAlias", "x", "y").get(0).contains("Too many arguments"));
		assertEquals("{mvAlias}", main.getConfig().getString("chatAlias"));
	}

	@Test
	void configlistNamesChatAlias() {
		assertTrue(type(op(), "configlist").get(1).contains("chatAlias"));
	}

	@Test
	void unknownSubcommandShowsTheUsage() {
		// CommandHandler finds no subcommand and returns false, so the only reply is the usage
		// line that PluginCommand.execute sends.
		assertEquals(Arrays.asList("/mvchatalias"), type(op(), "nope"));
	}

	@Test
	void eachCommandRefusesAPlayerWithoutItsPermission() {
		for (String subcommand : new String[] { "help", "reload", "version", "config", "configlist" }) {
			List<String> lines = type(new Player(nether, false), subcommand);
			assertEquals(1, lines.size(), subcommand);
			assertTrue(lines.get(0).contains("You don't have the required permission"), subcommand);
		}
	}

	@Test
	void plainChatGetsTheWorldAlias() {
		assertEquals("[Nether] <%1$s> %2$s", chat("[{mvAlias}] <%1$s> %2$s"));
	}

	@Test
	void channelChatGetsTheAliasInTheStandardFormatToo() {
		Herochat.getChannelManager().setStandardFormat("{mvAlias} {sender}: {msg}");
		// {default} is replaced by the standard format before each {mvAlias} is replaced, so
		// [{mvAlias}] {default} gives [Nether] Nether {sender}: {msg}; a chatter with no player
		// leaves the format alone.
		ChannelChatEvent event = new ChannelChatEvent(new Chatter(op()), "[{mvAlias}] {default}");
		server.getPluginManager().callEvent(event);
		assertEquals("[Nether] Nether {sender}: {msg}", event.getFormat());

		ChannelChatEvent console = new ChannelChatEvent(new Chatter(null), "[{mvAlias}] {default}");
		server.getPluginManager().callEvent(console);
		assertEquals("[{mvAlias}] {default}", console.getFormat());
	}

	@Test
	void chatOutsideMultiverseKeepsItsFormat() {
		// The first player is in a world Multiverse does not know; the second is in Nether, but
		// the server swapped in after the first pass has no Multiverse-Core. Handlers run on new
		// ProcessChat objects, not through the plugin manager.
		for (Player player : new Player[] { new Player(new World(), true), op() }) {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, "[{mvAlias}]");
			new ProcessChat().chatFormat(event);
			ChannelChatEvent channel = new ChannelChatEvent(new Chatter(player), "[{mvAlias}]");
			new ProcessChat().processChat(channel);
			assertEquals("[{mvAlias}] [{mvAlias}]", event.getFormat() + " " + channel.getFormat());
			Bukkit.setServer(new Server());
		}
	}

	@Test
	void versionShowsBothVersions() throws IOException {
		serve("1.2.0");
		// An empty argument list and version both run the version command; the second line
		// compares the installed 1.0.0 with the served 1.2.0.
		for (String[] args : new String[][] { {}, { "version" } }) {
			List<String> lines = type(op(), args);
			assertEquals(3, lines.size());
			assertEquals("You have MV-ChatAlias version \u00a771.0.0\u00a7f and the latest version is \u00a771.2.0", lines.get(1));
		}
	}

	@Test
	void versionDropsTheLineWhenNothingAnswers() throws IOException {
		serve("1.2.0");
		// With nothing listening the latest-version line is left out, leaving two lines; http is
		// nulled so stopHttp does not stop it again.
		http.stop(0);
		http = null;
		List<String> lines = type(op());
		assertEquals(2, lines.size());
		assertTrue(lines.get(1).contains("/mvchatalias help"));
	}

	private List<String> join(Player player) {
		server.getPluginManager().callEvent(new PlayerJoinEvent(player));
		return player.getMessages();
	}

	@Test
	void joinTellsOfANewerMajorMinorOrBugVersion() throws IOException {
		serve("");
		for (String newer : new String[] { "2.0.0", "1.1.0", "1.0.1" }) {
			served = newer;
			// Not an operator, this player holds only mvchatalias.updatecheck; 2.0.0, 1.1.0 and
			// 1.0.1 are each newer than 1.0.0 in one position, and each gives one line.
			List<String> lines = join(new Player(nether, false, "mvchatalias.updatecheck"));
			assertEquals(1, lines.size(), newer);
			assertTrue(lines.get(0).contains("out of date! Your version: \u00a791.0.0\u00a7d, New version: \u00a79" + newer), newer);
		}
	}

	@Test
	void joinIsQuietForAnEqualOrOlderVersionOrWithoutPermission() throws IOException {
		serve("");
		// An equal or older version says nothing, and without the permission even 2.0.0 says
		// nothing.
		for (String older : new String[] { "1.0.0", "0.9.9" }) {
			served = older;
			assertEquals(0, join(op()).size(), older);
		}
		served = "2.0.0";
		assertEquals(0, join(new Player(nether, false)).size());
	}
}
