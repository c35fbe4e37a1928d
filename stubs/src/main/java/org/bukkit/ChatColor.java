// Stand-in for the Bukkit API's chat colours, not the real one: each is the section sign and its code, as in chat.
package org.bukkit;

public enum ChatColor {
	RED('c'), GREEN('a'), BLUE('9'), AQUA('b');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
