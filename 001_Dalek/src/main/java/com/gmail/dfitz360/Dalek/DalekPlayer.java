/*
 * Models one Dalek as two netherrack blocks under a jack-o-lantern, with loc at the bottom block.
 * It moves by clearing and rebuilding that column one block at a time from its own repeating task.
 * It finds targets by briefly spawning a chicken and asking it for nearby entities. It fires
 * projectiles from height 70 toward a target. isPart lets the listener match a broken block to the
 * column.
 */
package com.gmail.dfitz360.Dalek;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class DalekPlayer {
	/**
	 * This is the bottom body block; the constructors call setY on the Location passed in, moving
	 * it from the head down 2.
	 */
	Location loc;
	Dalek plugin;
	int facing;
	/**
	 * dloc is the current destination; only its block x and z are read.
	 */
	Location dloc;
	boolean moving = false;
	Arrow arrow;
	Fireball fire;

	String owner;
	boolean hasOwner;
	/**
	 * xi and zi track the column's x and z while a move is in progress.
	 */
	double xi;
	double zi;
	/**
	 * This holds the movement task id, cancelled on arrival or by the listener.
	 */
	int threaded;
	public DalekPlayer(Location head, Dalek plugin, int dir) {
		loc = head;
		loc.getBlock().setType(Material.JACK_O_LANTERN);
		loc.setY(loc.getY() - 2);
		this.plugin = plugin;
		this.facing = dir;
	}

	public DalekPlayer(Location head, Dalek plugin, int dir, String owner) {
		loc = head;
		loc.getBlock().setType(Material.JACK_O_LANTERN);
		loc.setY(loc.getY() - 2);
		this.plugin = plugin;
		this.facing = dir;
		this.owner = owner;
		this.hasOwner = true;
	}

	public void buildDalek() {
		Location body = new Location(loc.getWorld(), loc.getX(),	loc.getY(),	loc.getZ());
		body.getBlock().setType(Material.NETHERRACK);
		Location lbody = new Location(loc.getWorld(),loc.getX(),loc.getY() + 1,loc.getZ());
		lbody.getBlock().setType(Material.NETHERRACK);
		Location head = new Location(loc.getWorld(),loc.getX(),loc.getY() + 2,loc.getZ());
		head.getBlock().setType(Material.JACK_O_LANTERN);
		// facing 0 to 3 becomes the lantern's data byte, which sets the way it faces.
		head.getBlock().setData((byte)facing);
	}
	public void removeDalek() {
		// This is the same object as loc, not a copy.
		Location body = loc;
		body.getBlock().setType(Material.AIR);
		Location lbody = new Location(loc.getWorld(),loc.getX(),loc.getY() + 1,loc.getZ());
		lbody.getBlock().setType(Material.AIR);
		Location head = new Location(loc.getWorld(),loc.getX(),loc.getY() + 2,loc.getZ());
		head.getBlock().setType(Material.AIR);
	}
	public void moveDalek(Location loc) {
		removeDalek();
		Location safeLocation = loc;
		boolean stop = false;
		// It first tests three blocks above the given height; failing that, the loop tests y from
		// 258 down to 54 for an air block over a non-air block. If none matches, y 54 is used.
		safeLocation = new Location(loc.getWorld(),loc.getX(),loc.getY() + 3,loc.getZ());
		if(safeLocation.getBlock().getType() == Material.AIR && safeLocation.getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR)
			stop = true;
		for(double i = 255; i > 50 && !stop; i--) {
			safeLocation = new Location(loc.getWorld(),loc.getX(),i + 3,loc.getZ());
			if(safeLocation.getBlock().getType() == Material.AIR && safeLocation.getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR)
				break;
		}
		this.loc = safeLocation;
		buildDalek();
	}
	/**
	 * Only one move runs at a time; later calls are ignored until the current destination is
	 * reached.
	 */
	public void moveTowards(Location destination) {
		if(moving) return;
		dloc = destination;
		moving = true;
		xi = loc.getX();
		zi = loc.getZ();
		// Runs every 20 ticks, moving at most one block on x and one on z per run. For example,
		// from x 100 to 103 it takes three runs, each with facing 0.
		threaded = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, 
				new Runnable() {

			public void run() {

				if(xi < dloc.getBlockX() ) {
					xi += 1;
					facing = 0;
					// Keeps the current y; moveDalek then searches the column for ground.
					Location templ = new Location(loc.getWorld(),xi,loc.getY(),zi);
					moveDalek(templ);
				}
				if(xi > dloc.getBlockX() ) {
					xi -= 1;
					facing = 2;
					Location templ = new Location(loc.getWorld(),xi,loc.getY(),zi);
					moveDalek(templ);
				}
				if(zi < dloc.getBlockZ()) {
					zi += 1;
					facing = 1;
					Location templ = new Location(loc.getWorld(),xi,loc.getY(),zi);
					moveDalek(templ);
				}
				if(zi > dloc.getBlockZ() ) {
					zi -= 1;
					facing = 3;
					Location templ = new Location(loc.getWorld(),xi,loc.getY(),zi);
					moveDalek(templ);
				}
				if(zi == dloc.getBlockZ() && xi == dloc.getBlockX() ) {
					// Clearing the flag lets the next moveTowards call start a new trip.
					moving = false;
					plugin.getServer().getScheduler().cancelTask(threaded);
				}
			}
		}, 20, 20);
	}

	public void shoot( Entity target) {	
		if(target != null) {
			// Copied through a vector, so setY below leaves the Dalek's loc unchanged.
			Location temploc = loc.toVector().toLocation(loc.getWorld());
			temploc.setY(70);
			Location playerloc = target.getLocation();
			Vector vect = new Vector(playerloc.getX() - temploc.getX(), temploc.getY() - playerloc.getY(), playerloc.getZ() - temploc.getZ());
			// After negation, every axis is target minus origin; with the origin at y 70 and a
			// target at 64, y becomes -6, aiming down.
			vect.setY(vect.getY() * -1);
			arrow = loc.getWorld().spawnArrow(temploc, vect, .6f, 12);
			// This replaces the 0.6 speed with the raw offset, so the arrow's speed grows with
			// distance.
			arrow.setVelocity(vect);
			arrow.setBounce(false);
		}
	}

	public void shootBall( Entity target) {	
		if(target != null) {
			Location temploc = loc.clone();
			temploc.setY(70);
			Location playerloc = target.getLocation();
			// Here x and z are origin minus target, while y is flipped to target minus origin.
			Vector vect = new Vector(temploc.getX() - playerloc.getX(), temploc.getY() - playerloc.getY(), temploc.getZ() - playerloc.getZ());
			vect.setY(vect.getY() * -1);
			plugin.getLogger().info("X: " + vect.getX() + " Y: " + vect.getY() + " Z: " + vect.getZ());
			fire = loc.getWorld().spawn(temploc, Fireball.class);
			fire.setVelocity(vect);
		}
	}
	
	// A temporary chicken is spawned at the Dalek to query nearby entities
	public Player[] closePlayers() {
		Player[] players;
		// The chicken only serves to call getNearbyEntities; it is removed right after the query.
		Chicken chicken = (Chicken)this.loc.getWorld().spawnEntity(loc, EntityType.CHICKEN);
		try {
			// Half-extents of 50 blocks on each axis around the chicken.
			List<Entity> e = chicken.getNearbyEntities(50,50,50);
			chicken.remove();
			ArrayList<Player> players2 = new ArrayList<Player>();

			for(int i = 0; i < e.size(); i++ ) {
				Object o = e.get(i);
				if(o instanceof Player) {
					players2.add((Player)e.get(i));
				}
			}

			players = players2.toArray(new Player[players2.size()]);
			return players;
		} catch (Exception e) {
			players = new Player[0];
			return players;
		}
	}
	public Entity[] closeEntities() {
		Entity[] entities;
		Chicken chicken = (Chicken)this.loc.getWorld().spawnEntity(loc, EntityType.CHICKEN);
		try {
			// Only 2 blocks up or down, so entities well above or below the bottom block are
			// missed.
			List<Entity> e = chicken.getNearbyEntities(30,2,30);
			chicken.remove();
			ArrayList<Entity> entities2 = new ArrayList<Entity>();

			for(int i = 0; i < e.size(); i++ ) {
				Object o = e.get(i);
				// Skips chickens, dead entities and non-living ones, so projectiles are excluded;
				// the caller targets the first one left.
				if(!(o instanceof Chicken) && !e.get(i).isDead() && o instanceof LivingEntity) {
					entities2.add((e.get(i)));
				}
			}

			entities = entities2.toArray(new Entity[entities2.size()]);
			return entities;
		} catch (Exception e) {
			entities = new Entity[0];
			return entities;
		}
	}
	
	/**
	 * Matches on block coordinates: with loc at (10, 60, 5), blocks (10, 60 to 62, 5) count as
	 * part of the Dalek.
	 */
	public boolean isPart(Location loca) {
		int tx = loca.getBlockX();
		int ty = loca.getBlockY();
		int tz = loca.getBlockZ();
		if(tx == loc.getBlockX() && ty == loc.getBlockY() && tz == loc.getBlockZ() )
			return true;
		if(tx == loc.getBlockX() && ty == loc.getBlockY() + 1 && tz == loc.getBlockZ() )
			return true;
		if(tx == loc.getBlockX() && ty == loc.getBlockY() + 2 && tz == loc.getBlockZ() )
			return true;
		return false;
	}
}
