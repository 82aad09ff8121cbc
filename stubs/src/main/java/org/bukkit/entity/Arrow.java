// Stand-in for Bukkit's Arrow: not flown.
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {
	private boolean bounce = true;

	public Arrow(Location location) {
		super(location, EntityType.ARROW);
	}

	public void setBounce(boolean bounce) {
		this.bounce = bounce;
	}
}
