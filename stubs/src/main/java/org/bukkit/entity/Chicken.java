// Stand-in for Bukkit's Chicken.
package org.bukkit.entity;

import org.bukkit.Location;

public class Chicken extends LivingEntity {
	public Chicken(Location location) {
		super(location, EntityType.CHICKEN);
	}
}
