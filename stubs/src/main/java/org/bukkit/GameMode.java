// Stand-in for the Bukkit API's game modes, not the real one.
package org.bukkit;

public enum GameMode {
	SURVIVAL, ADVENTURE, CREATIVE
}
