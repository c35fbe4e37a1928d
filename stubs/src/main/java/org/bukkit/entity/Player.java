// Stand-in for the Bukkit API's player, not a real one: it keeps the state that the plug-in reads, and writes
// each message to the player and each change of it to the console, led by the player's name.
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final PrintStream console;
	private boolean op;
	private boolean allowFlight;

	public Player(String name, PrintStream console) {
		this.name = name;
		this.console = console;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// A permission that the plug-in does not declare is an operator's alone, and plugin.yml declares none.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		console.println(name + " is told: " + message);
	}

	public String getName() {
		return name;
	}

	// The offline-mode UUID, made from the name.
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public double getMaxHealth() {
		return 20;
	}

	public void setHealth(double health) {
		changed("health", health);
	}

	public void setGameMode(GameMode mode) {
		changed("game mode", mode);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		changed("allow flight", allowFlight);
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight) {
			throw new IllegalArgumentException(name + " is not allowed to fly");
		}
		changed("flying", flying);
	}

	private void changed(String what, Object value) {
		console.println(name + "'s " + what + " set to " + value);
	}
}
