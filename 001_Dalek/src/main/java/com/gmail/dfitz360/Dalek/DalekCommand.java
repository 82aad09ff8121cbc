/*
 * Handles the Dalek command: with a first argument of "list" in any case, it sends the sender each
 * tracked Dalek's index and bottom-block location.
 */
package com.gmail.dfitz360.Dalek;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class DalekCommand implements CommandExecutor {

	Dalek plugin;
	
	public DalekCommand(Dalek plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(args.length > 0 && args[0].equalsIgnoreCase("list")) {
			sender.sendMessage("Listing Daleks");
			for(int i = 0; i < plugin.daleks.size(); i++)
				sender.sendMessage("Dalek" + i + ": " + plugin.daleks.get(i).loc.toString());
			return true;
		}
		
		// Returning false makes Bukkit show the command's usage text.
		return false;
	}

	
	
}
