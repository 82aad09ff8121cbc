// Stand-in for Bukkit's Vector.
package org.bukkit.util;

import org.bukkit.Location;
import org.bukkit.World;

public class Vector {
	/**
	 * Bukkit's Vector also lets x and z change.
	 */
	private final double x, z;
	private double y;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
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

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Location toLocation(World world) {
		return new Location(world, x, y, z);
	}
}
