// Stand-in for the Bukkit API's command sender, not the real one: here only players send commands.
package org.bukkit.command;

public interface CommandSender {
}
