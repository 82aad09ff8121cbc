// Stand-in for Bukkit's Location.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private final double x, z;
	private double y;
	private float yaw;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setY(double y) {
		this.y = y;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public float getYaw() {
		return yaw;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public Block getBlock() {
		return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
	}

	public Chunk getChunk() {
		return new Chunk(world, getBlockX() >> 4, getBlockZ() >> 4);
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	@Override
	public Location clone() {
		Location location = new Location(world, x, y, z);
		location.yaw = yaw;
		return location;
	}

	@Override
	public String toString() {
		// Pitch is not kept at all, so this output and clone carry only yaw, and the world that
		// Bukkit's Location prints is left out.
		return "Location{x=" + x + ",y=" + y + ",z=" + z + ",yaw=" + yaw + "}";
	}
}
