// Stand-in for a Bukkit server, not a real Minecraft server: a console that loads the plug-in that plugin.yml
// names, has the players that its input names run the plug-in's commands, and stops at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Logger logger = Logger.getAnonymousLogger();
	private final Map<String, Player> players = new HashMap<>();
	private final PrintStream console;

	public Server(PrintStream console) {
		this.console = console;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				console.println(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		Bukkit.server = this;
	}

	public Logger getLogger() {
		return logger;
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	// Loads and enables the plug-in, runs the input's lines, "op NAME" or "NAME /COMMAND [ARGS...]", then disables it.
	public void run(BufferedReader input) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		List<String[]> lines = input.lines().map(line -> line.trim().split("\\s+")).toList();
		// Every player that the input names, as an op or as one who runs a command, is online from the start.
		for (String[] words : lines) {
			String name = playerNamed(words);
			if (name != null) {
				players.putIfAbsent(name.toLowerCase(Locale.ROOT), new Player(name, console));
			}
		}
		for (String[] words : lines) {
			String name = playerNamed(words);
			if (name == null) {
				console.println("Type op NAME, or NAME /COMMAND [ARGS...]");
			} else if (!words[1].startsWith("/")) {
				getPlayer(name).setOp(true);
			} else if (commands.containsKey(words[1].substring(1))) {
				String command = words[1].substring(1);
				CommandSender sender = name.equals("console") ? message -> console.println("console is told: " + message) : getPlayer(name);
				plugin.onCommand(sender, new Command(command), command, Arrays.copyOfRange(words, 2, words.length));
			} else {
				getPlayer(name).sendMessage("Unknown command.");
			}
		}
		plugin.onDisable();
	}

	private static String playerNamed(String[] words) {
		if (words.length > 1 && words[1].startsWith("/")) {
			return words[0];
		}
		return words.length == 2 && words[0].equals("op") ? words[1] : null;
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8))
				.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}
}
