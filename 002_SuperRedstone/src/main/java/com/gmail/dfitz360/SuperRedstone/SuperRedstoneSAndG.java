/*
 * Keeps each player's sonic level and frozen flag in the plugin config under keys built from the
 * player's name. Every save writes the file to disk, and a missing key reads back as 0 or false.
 */
package com.gmail.dfitz360.SuperRedstone;

import org.bukkit.entity.Player;

public class SuperRedstoneSAndG {
	private SuperRedstone plugin;

	public SuperRedstoneSAndG(SuperRedstone plugin) {
		this.plugin = plugin;
	}

	public void SonicSave(Player player, int level) {
		plugin.getConfig().set("Sonic.levels." + player.getName(), level);
		plugin.saveConfig();
	}

	public int SonicLoad(Player player) {
		return plugin.getConfig().getInt("Sonic.levels." + player.getName());
	}	
	
	public void freezeSave(Player player, boolean frozen) {
		plugin.getConfig().set("Freeze.bool." + player.getName(), frozen);
		plugin.saveConfig();
	}

	public boolean freezeLoad(Player player) {
		return plugin.getConfig().getBoolean("Freeze.bool." + player.getName());
	}
}
