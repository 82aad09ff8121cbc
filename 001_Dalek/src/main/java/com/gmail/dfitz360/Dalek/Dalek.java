/*
 * Runs the plugin. It registers the block listener and the Dalek command, then every 30 ticks
 * drives each Dalek in the shared list. A Dalek with living entities near it may shoot the first
 * one and heads toward it. An idle one heads back to its online owner, or to a random nearby
 * point.
 */
package com.gmail.dfitz360.Dalek;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Dalek extends JavaPlugin {

	DalekPlaceListener placelistener = new DalekPlaceListener(this);
	ArrayList<DalekPlayer> daleks = new ArrayList<DalekPlayer>();
	DalekCommand command = new DalekCommand(this);
	boolean loop = true;
	int threaded;
	/**
	 * All Daleks share this counter and nothing resets it, so once 20 idle checks have passed,
	 * every idle Dalek acts on each tick.
	 */
	int nplayerleg;

	@Override
	public void onEnable() {
		this.getServer().getPluginManager().registerEvents(placelistener, this);
		this.getCommand("Dalek").setExecutor(command);

		threaded = this.getServer().getScheduler().scheduleSyncRepeatingTask(this, 
				new Runnable() {

			public void run() {
				for(int i = 0; i < daleks.size(); i++) {

					DalekPlayer dalek = daleks.get(i);
					Entity[] entities = daleks.get(i).closeEntities();
					if(entities.length > 0) {
						Entity target = entities[0];
						Random rand = new Random();
						// Fires on about half the ticks.
						if(rand.nextBoolean())
							dalek.shoot(target);
						if(target instanceof Player)
						((Player) target).sendMessage("The Dalek is coming");
						dalek.moveTowards(target.getLocation());
					}
					else {
						nplayerleg++;
						if(nplayerleg >= 20) {
							if(dalek.hasOwner) {
								try {
									// getPlayer returns null for an offline owner, and the
									// exception that follows is caught below.
									dalek.moveTowards(getServer().getPlayer(dalek.owner).getLocation());
									getServer().getPlayer(dalek.owner).sendMessage("Your friend is coming back");
								} catch(Exception e) {
									//Player isn't on
								}
							} else {
								Random rando = new Random();
								// This picks x and z up to 30 blocks either way, so x 100 gives a
								// value from 70 to 130; moveTowards reads only x and z, so y 50 is
								// never used.
								Location randLoc = new Location(dalek.loc.getWorld(), dalek.loc.getX() + rando.nextDouble() * 60 - 30, 50, dalek.loc.getZ() + rando.nextDouble() * 60 - 30);
								dalek.moveTowards(randLoc);
							}

							if(!dalek.loc.getChunk().isLoaded()) {
								daleks.remove(i);
							}
						}
					}
				}
			}
		}, 30, 30);
	}
	
	@Override
	public void onDisable() {
		loop = false;
		// This also stops the movement tasks that each DalekPlayer scheduled under this plugin.
		getServer().getScheduler().cancelTasks(this);
	}
}
