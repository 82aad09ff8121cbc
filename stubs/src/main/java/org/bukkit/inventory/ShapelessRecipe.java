// Stand-in for Bukkit's ShapelessRecipe: nothing adds it to the server, so it keeps nothing.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ShapelessRecipe implements Recipe {
	public ShapelessRecipe(ItemStack result) {
	}

	public ShapelessRecipe addIngredient(int count, Material ingredient) {
		return this;
	}
}
