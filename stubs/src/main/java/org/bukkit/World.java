// Stand-in for Bukkit's World: one flat world, a layer of STONE at y 63 and AIR elsewhere.
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class World {
	final Map<String, Block> blocks = new LinkedHashMap<String, Block>();
	private final List<Entity> entities = new ArrayList<Entity>();
	private boolean storm;

	static Material ground(int y) {
		return y == 63 ? Material.STONE : Material.AIR;
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + " " + y + " " + z;
		Block block = blocks.get(key);
		if (block == null) {
			blocks.put(key, block = new Block(this, x, y, z));
			block.setType(ground(y));
		}
		return block;
	}

	public List<Entity> getEntities() {
		return entities;
	}

	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Entity entity : entities)
			if (entity instanceof Player)
				players.add((Player) entity);
		return players;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		// Always spawns a Chicken whatever type is asked for, unlike Bukkit.
		return new Chicken(location);
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		// Always makes a Fireball, so the cast throws ClassCastException for any class that a
		// Fireball is not.
		return type.cast(new Fireball(location));
	}

	/**
	 * Speed and spread are ignored; the arrow takes the given velocity unchanged.
	 */
	public Arrow spawnArrow(Location location, Vector velocity, float speed, float spread) {
		Arrow arrow = new Arrow(location);
		arrow.setVelocity(velocity);
		return arrow;
	}

	public Item dropItem(Location location, ItemStack item) {
		return new Item(location, item);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println("Sound " + sound + " at " + location);
	}

	public Entity strikeLightning(Location location) {
		return new Entity(location, EntityType.LIGHTNING);
	}

	public boolean createExplosion(Location location, float power, boolean setFire) {
		int r = (int) power;
		for (int x = -r; x <= r; x++)
			for (int z = -r; z <= r; z++)
				getBlockAt(location.getBlockX() + x, 63, location.getBlockZ() + z);
		for (Block block : blocks.values()) {
			Location at = block.getLocation();
			double x = at.getX() - location.getX(), y = at.getY() - location.getY(), z = at.getZ() - location.getZ();
			if (x * x + y * y + z * z <= power * power)
				block.setType(Material.AIR);
		}
		return true;
	}

	/**
	 * The tree type is ignored: always a five-block LOG column from this spot, and always true.
	 */
	public boolean generateTree(Location location, TreeType type) {
		for (int y = 0; y < 5; y++)
			getBlockAt(location.getBlockX(), location.getBlockY() + y, location.getBlockZ()).setType(Material.LOG);
		return true;
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}
}
