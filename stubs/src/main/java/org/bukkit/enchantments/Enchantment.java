// Stand-in for Bukkit's Enchantment: OXYGEN is the one registered, under id 5.
package org.bukkit.enchantments;

public abstract class Enchantment {
	public static final Enchantment OXYGEN = new Enchantment(5) {
		@Override
		public String getName() {
			return "OXYGEN";
		}
	};

	private final int id;

	public Enchantment(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public abstract String getName();

	public static Enchantment getById(int id) {
		return id == OXYGEN.id ? OXYGEN : null;
	}
}
