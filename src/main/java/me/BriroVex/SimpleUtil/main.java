/*
 * A Bukkit plugin that writes a banner to the server log on enable and disable, and handles six
 * player commands: heal, three game-mode switches, a flight toggle and a UUID lookup. onCommand
 * first rejects any sender that is not a player, then picks a branch by command name, ignoring
 * case. Each branch checks its own permission node. It then acts on the sender when no argument is
 * given, or on the online player named by the first argument; any further arguments are ignored.
 */
package me.BriroVex.SimpleUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server calls onEnable and onDisable at the start and end of the plugin's life, and routes
 * this plugin's registered commands to onCommand.
 */
public class main extends JavaPlugin {

	@Override
	public void onEnable() {

		// The blank lines before and after the banner set it apart from the surrounding console
		// output.
		Bukkit.getServer().getLogger().info(" ");
		Bukkit.getServer().getLogger().info("-----------------Simple Util has been enabled!-----------------");
		Bukkit.getServer().getLogger().info(" ");
	}

	@Override
	public void onDisable() {
		Bukkit.getServer().getLogger().info(" ");
		Bukkit.getServer().getLogger().info("-----------------Simple Util has been disabled!-----------------");
		Bukkit.getServer().getLogger().info(" ");
	}

	/**
	 * Every handled path returns true, including a permission denial and an unknown target, so
	 * Bukkit does not print the usage text. Only a command name that matches none of the branches
	 * reaches the final return false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Built once per call and shared by all six permission checks.
		String noPerm = "You do not have permission to use this command!";
		// This check must come before the cast below, which would throw ClassCastException for the
		// console or a command block.
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use this command!");
			return true;
		}
		Player p = (Player) sender;
		// getName gives the registered command name, not the label that was typed, so any alias
		// reaches the same branch.
		if(cmd.getName().equalsIgnoreCase("heal")) {
			if(!p.hasPermission("su.heal")) {
				p.sendMessage(ChatColor.RED + noPerm);
				return true;
			}
			if(args.length == 0) {
				// The maximum may be below the default 20, and Bukkit refuses more.
				p.setHealth(p.getMaxHealth());
				return true;
			} else {
				// Returns null when no online player matches, so an offline or misspelled name
				// ends with the error below instead of a NullPointerException.
				Player t = Bukkit.getServer().getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
					return true;
				}
				// If the sender names themself, both messages go to the same player.
				t.setHealth(t.getMaxHealth());
				t.sendMessage(ChatColor.GREEN + p.getName() + " " + "healed you!");
				p.sendMessage(ChatColor.GREEN + t.getName() + " " + "Has been healed!");
				return true;
			}
		}
		//GameMode Survival
		if(cmd.getName().equalsIgnoreCase("gms")) {
			if(!p.hasPermission("su.gms")) {
				p.sendMessage(ChatColor.RED + noPerm);
				return true;
			}
			// With no argument the sender is the target, and there is no success message for
			// anyone else.
			if(args.length == 0) {
				p.setGameMode(GameMode.SURVIVAL);
				p.sendMessage(ChatColor.BLUE + "Your gamemode was set to" + ChatColor.AQUA + " " + "Survival" + ChatColor.BLUE + "!");
				return true;
			} else {
				Player t = Bukkit.getServer().getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
					return true;
				}
				t.setGameMode(GameMode.SURVIVAL);
				t.sendMessage(ChatColor.BLUE + p.getName() + " " + "set your gamemode to" + " " + ChatColor.AQUA + "Survival" + ChatColor.BLUE + "!");
				p.sendMessage(ChatColor.BLUE + t.getName() + "'s " + "gamemode was set to" + " " + ChatColor.AQUA + "Survival" + ChatColor.BLUE + "!");
				return true;
			}
		}
		//GameMode Adventure
		if(cmd.getName().equalsIgnoreCase("gma")) {
			if(!p.hasPermission("su.gma")) {
				p.sendMessage(ChatColor.RED + noPerm);
				return true;
			}
			if(args.length == 0) {
				p.setGameMode(GameMode.ADVENTURE);
				p.sendMessage(ChatColor.BLUE + "Your gamemode was set to" + ChatColor.AQUA + " " + "Adventure" + ChatColor.BLUE + "!");
				return true;
			} else {
				Player t = Bukkit.getServer().getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
					return true;
				}
				t.setGameMode(GameMode.ADVENTURE);
				t.sendMessage(ChatColor.BLUE + p.getName() + " " + "set your gamemode to" + " " + ChatColor.AQUA + "Adventure" + ChatColor.BLUE + "!");
				p.sendMessage(ChatColor.BLUE + t.getName() + "'s " + "gamemode was set to" + " " + ChatColor.AQUA + "Adventure" + ChatColor.BLUE + "!");
				return true;
			}
		}
		//GameMode creative
		if(cmd.getName().equalsIgnoreCase("gmc")) {
			if(!p.hasPermission("su.gmc")) {
				p.sendMessage(ChatColor.RED + noPerm);
				return true;
			}
			if(args.length == 0) {
				p.setGameMode(GameMode.CREATIVE);
				p.sendMessage(ChatColor.BLUE + "Your gamemode was set to" + ChatColor.AQUA + " " + "Creative" + ChatColor.BLUE + "!");
				return true;
			} else {
				Player t = Bukkit.getServer().getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
					return true;
				}
				t.setGameMode(GameMode.CREATIVE);
				t.sendMessage(ChatColor.BLUE + p.getName() + " " + "set your gamemode to" + " " + ChatColor.AQUA + "Creative" + ChatColor.BLUE + "!");
				p.sendMessage(ChatColor.BLUE + t.getName() + "'s " + "gamemode was set to" + " " + ChatColor.AQUA + "Creative" + ChatColor.BLUE + "!");
				return true;
			}	
		}
		//FLY
		if(cmd.getName().equalsIgnoreCase("fly")) {
			if(!p.hasPermission("su.fly")) {
				p.sendMessage(ChatColor.RED + noPerm);
			return true;
			}
			if(args.length == 0) {
				// The allow-flight flag decides which way the toggle goes: a player who may fly
				// loses flight, and any other player gains it.
				if(p.getAllowFlight()){
					p.sendMessage(ChatColor.BLUE + "Flight flight has been" + ChatColor.AQUA + " " + "disabled" + ChatColor.BLUE +"!");
					p.setFlying(false);
					p.setAllowFlight(false);
					return true;
				}
					p.sendMessage(ChatColor.BLUE + "Flight has been" + ChatColor.AQUA + " " + "enabled" + ChatColor.BLUE + "!");
					// Flight must be allowed before setFlying(true), because Bukkit throws
					// IllegalArgumentException when flying is set on a player who is not allowed
					// to fly.
					p.setAllowFlight(true);
					p.setFlying(true);
					return true;
			} else {
				Player t = Bukkit.getServer().getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
					return true;
				}
				// The same toggle as above, decided by the target's state rather than the
				// sender's; both players are told the result.
				if(t.getAllowFlight()){
					t.sendMessage(ChatColor.BLUE + "Flight flight has been" + ChatColor.AQUA + " " + "disabled" + ChatColor.BLUE + " " + "by" + p.getName());
					p.sendMessage(ChatColor.BLUE + "Flight flight has been" + ChatColor.AQUA + " " + "disabled" + ChatColor.BLUE + " " + "for" + t.getName());
					t.setFlying(false);
					t.setAllowFlight(false);
					return true;
				}
					t.sendMessage(ChatColor.BLUE + "Flight flight has been" + ChatColor.AQUA + " " + "enabled" + ChatColor.BLUE + " " + "by" + p.getName());
					p.sendMessage(ChatColor.BLUE + "Flight flight has been" + ChatColor.AQUA + " " + "enabled" + ChatColor.BLUE + " " + "for" + t.getName());
					// The same required order as in the sender's case: allow flight first, then
					// start flying.
					t.setAllowFlight(true);
					t.setFlying(true);
					return true;
			}
		}
		//UUID
		if(cmd.getName().equalsIgnoreCase("uuid")) {
			if(!p.hasPermission("su.uuid")) {
				p.sendMessage(ChatColor.RED + noPerm);
				return true;
				}
			if(args.length == 0) {
				// The UUID is concatenated through its toString form, the standard hyphenated
				// text.
				p.sendMessage(ChatColor.BLUE + "Your UUID is" + " " + ChatColor.AQUA + p.getUniqueId() + ChatColor.BLUE + " " + "!");
				return true;
			} else {
				Player t = Bukkit.getServer().getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.RED + "That is not a valid player!");
					return true;
				}
				p.sendMessage(ChatColor.BLUE + t.getName() + "'s " + "UUID is" + " " + ChatColor.AQUA + t.getUniqueId() + ChatColor.BLUE + " " + "!");
				return true;
			}

		}
		// Reached only for a command name matched by no branch above.
		return false;
	}
}
