/*
 * Handles the sonic command for players. Its single argument is either an action (giveme, help,
 * level, reload) or a numeric sonic level. The level is saved per player through the plugin's
 * storer, and the listener later reads it to decide what the tool does.
 */
package com.gmail.dfitz360.SuperRedstone;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SuperRedstoneExecutor implements CommandExecutor {
	private SuperRedstone plugin;

	public SuperRedstoneExecutor(SuperRedstone plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender instanceof Player) {
			// Any argument count other than exactly one ends in the else branch below.
			if (args.length == 1) {
				if (!command.getName().equalsIgnoreCase("sonic")) {
					return false;
				}
				try {
					if (args[0].equalsIgnoreCase("giveme")) {
						Player player = (Player) sender;
						player.sendMessage("Giving you item");
						// The tool is dropped at the player's feet as an item entity rather than
						// put into the inventory.
						player.getLocation().getWorld().dropItem(player.getLocation(), plugin.superTorch);
						return true;
					}
					if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(ChatColor.GREEN + "1) Scanner");
						sender.sendMessage(ChatColor.GREEN + "2) Redstone manipulation");
						sender.sendMessage(ChatColor.GREEN + "3) Fire manipulation");
						sender.sendMessage(ChatColor.GREEN + "4) Invisibility");
						sender.sendMessage(ChatColor.GREEN + "5) Lightning");
						sender.sendMessage(ChatColor.GREEN + "6) High frequency sonic wave explosion");
						sender.sendMessage(ChatColor.GREEN + "7) Freezer");
						sender.sendMessage(ChatColor.GREEN + "8) Weather");
						sender.sendMessage(ChatColor.GREEN + "9) Tree Grower");
						return true;
					}
					if (args[0].equalsIgnoreCase("level")) {
						sender.sendMessage("Your level is: " + plugin.storer.SonicLoad((Player) sender));
						return true;
					}
					if (args[0].equalsIgnoreCase("reload")) {
						plugin.reloadConfig();
						sender.sendMessage("Reloaded");
						return true;
					} else if (args[0].equalsIgnoreCase("1")) {
						// For 1 to 9 only a name is echoed here, but the save below runs for any
						// numeric text. For example, "5" prints Lightning and stores 5, while
						// "101" stores 101 with no message.
						sender.sendMessage("Scanner");
					} else if (args[0].equalsIgnoreCase("2")) {
						sender.sendMessage("Redstone manipulation");
					} else if (args[0].equalsIgnoreCase("3")) {
						sender.sendMessage("Fire manipulation");
					} else if (args[0].equalsIgnoreCase("4")) {
						sender.sendMessage("Invisiblity");
					} else if (args[0].equalsIgnoreCase("5")) {
						sender.sendMessage("Lightning");
					} else if (args[0].equalsIgnoreCase("6")) {
						sender.sendMessage("High frequency sonic wave explosion");
					} else if (args[0].equalsIgnoreCase("7")) {
						sender.sendMessage("Freezer");
					} else if (args[0].equalsIgnoreCase("8")) {
						sender.sendMessage("Weather toggler");
					} else if (args[0].equalsIgnoreCase("9")) {
						sender.sendMessage("Tree Grower");
					}
					// Non-numeric text such as "abc" makes parseInt throw, and the catch turns
					// that into the error message and a false return.
					plugin.storer.SonicSave((Player) sender, Integer.parseInt(args[0]));
					return true;
				} catch (Exception ex) {
					sender.sendMessage("A Sonic Level must be a number");
					return false;
				}
			} else {
				sender.sendMessage("Not enough args");
				return false;
			}
		} else {

			// Console senders end up here because the level is stored per player.
			sender.sendMessage("Only Players can run this command");
			return false;
		}
	}
}
