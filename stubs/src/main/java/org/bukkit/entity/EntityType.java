// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType {
	PLAYER, CHICKEN, ARROW, FIREBALL, DROPPED_ITEM, LIGHTNING;

	public String getName() {
		return name().toLowerCase();
	}
}
