// Stand-in for Bukkit's ShapedRecipe.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe implements Recipe {
	public final ItemStack result;
	public final Map<Character, Material> ingredients = new HashMap<Character, Material>();
	public String[] rows;

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	/**
	 * No check that the key appears in the shape, unlike Bukkit.
	 */
	public ShapedRecipe setIngredient(char key, Material ingredient) {
		ingredients.put(key, ingredient);
		return this;
	}
}
