// Stand-in for a Bukkit server and its console, fed player actions line by line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	private final File dataFolder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File dataFolder, PrintStream out) {
		this.dataFolder = dataFolder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		new Server(new File("plugins/BetterChat"), System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}

	@SuppressWarnings("unchecked")
	public void run(BufferedReader in) throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) commands.put(name, new Command(name, plugin));
		plugin.onEnable();
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.split(" ", 3);
			if (line.startsWith("/")) {
				dispatch(this, line.substring(1));
			} else if (words.length > 1) {
				Player player = players.computeIfAbsent(words[1], Player::new);
				String text = words.length > 2 ? words[2] : "";
				String prefix = "";
				PlayerEvent event = null;
				switch (words[0]) {
					case "join": event = new PlayerJoinEvent(player); break;
					case "quit": event = new PlayerQuitEvent(player); break;
					case "die": event = new PlayerDeathEvent(player); break;
					case "perm": player.grant(text); break;
					case "chat":
						if (text.startsWith("/")) {
							dispatch(player, text.substring(1));
						} else {
							event = new AsyncPlayerChatEvent(player, text);
							prefix = "<" + player.getDisplayName() + "> ";
						}
				}
				if (event != null) {
					pluginManager.callEvent(event);
					out.println(prefix + event.getMessage());
				}
			}
		}
		plugin.onDisable();
	}

	private void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Commands are looked up only by the lower-cased first word among the plugin.yml command
		// names; unlike Bukkit, aliases declared there are not registered.
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			out.println("Unknown command.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public File getDataFolder() { return dataFolder; }

	public CommandSender getConsoleSender() { return this; }

	public String getName() { return "CONSOLE"; }

	public boolean hasPermission(String name) { return true; }

	public void sendMessage(String message) { out.println(message); }

	/**
	 * Bukkit delivers a broadcast to online players and the console and returns the recipient
	 * count; here it prints one console line and returns nothing.
	 */
	public void broadcastMessage(String message) { out.println(message); }

	public PluginManager getPluginManager() { return pluginManager; }

	public Command getPluginCommand(String name) { return commands.get(name); }
}
