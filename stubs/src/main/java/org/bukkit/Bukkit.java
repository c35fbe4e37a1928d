// Stand-in for the Bukkit API's entry point, not the real one: it hands out the running stand-in server.
package org.bukkit;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}
}
