// Stand-in for Bukkit's ItemStack: keeps enchantments by id, as a stack that has passed through the world.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private final Material type;
	private final Map<Integer, Integer> enchantments = new HashMap<Integer, Integer>();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment.getId(), level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		Map<Enchantment, Integer> map = new HashMap<Enchantment, Integer>();
		for (Map.Entry<Integer, Integer> entry : enchantments.entrySet())
			map.put(Enchantment.getById(entry.getKey()), entry.getValue());
		return map;
	}
}
