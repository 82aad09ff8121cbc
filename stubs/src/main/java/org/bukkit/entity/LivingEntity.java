// Stand-in for Bukkit's LivingEntity: health 20, no potion effects.
package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity implements Damageable {
	public Block targetBlock;

	public LivingEntity(Location location, EntityType type) {
		super(location, type);
	}

	public double getHealth() {
		return 20;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return false;
	}

	/**
	 * Both arguments are ignored; returns the public field, null until set.
	 */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		return targetBlock;
	}
}
