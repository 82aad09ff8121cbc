// Stand-in for Bukkit's Chunk: loaded while an online player is within 10 chunks.
package org.bukkit;

import org.bukkit.entity.Player;

public class Chunk {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public boolean isLoaded() {
		for (Player player : world.getPlayers()) {
			Location at = player.getLocation();
			if (Math.abs((at.getBlockX() >> 4) - x) <= 10 && Math.abs((at.getBlockZ() >> 4) - z) <= 10)
				return true;
		}
		return false;
	}
}
