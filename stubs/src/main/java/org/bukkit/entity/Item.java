// Stand-in for Bukkit's Item: a dropped stack, picked up by a player near it with an empty hand.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack stack;

	public Item(Location location, ItemStack stack) {
		super(location, EntityType.DROPPED_ITEM);
		this.stack = stack;
	}

	@Override
	public void tick() {
		super.tick();
		for (Entity entity : getNearbyEntities(1.5, 1.5, 1.5))
			if (entity instanceof Player && ((Player) entity).getItemInHand().getType() == Material.AIR) {
				((Player) entity).setItemInHand(stack);
				remove();
				return;
			}
	}
}
