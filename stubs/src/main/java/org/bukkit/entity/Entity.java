// Stand-in for Bukkit's Entity: a thing in the World, with an id and the ticks it has lived.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private static int lastId;
	private final int id = ++lastId;
	private final EntityType type;
	private Location location;
	private Vector velocity;
	private int ticksLived;
	private boolean dead;

	public Entity(Location location, EntityType type) {
		this.location = location;
		this.type = type;
		getWorld().getEntities().add(this);
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public EntityType getType() {
		return type;
	}

	public int getEntityId() {
		return id;
	}

	public int getTicksLived() {
		return ticksLived;
	}

	public void tick() {
		ticksLived++;
	}

	public boolean isDead() {
		return dead;
	}

	public void remove() {
		dead = true;
		// Leaves the world's entity list at once, not on a later tick.
		getWorld().getEntities().remove(this);
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	/**
	 * Compares centre positions only, unlike Bukkit, which grows the entity's bounding box.
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<Entity>();
		for (Entity entity : getWorld().getEntities())
			if (entity != this && Math.abs(entity.location.getX() - location.getX()) <= x
					&& Math.abs(entity.location.getY() - location.getY()) <= y
					&& Math.abs(entity.location.getZ() - location.getZ()) <= z)
				near.add(entity);
		return near;
	}
}
