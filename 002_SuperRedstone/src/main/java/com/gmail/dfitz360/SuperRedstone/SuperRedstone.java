/*
 * Sets the plugin up when the server enables it: it builds the enchanted redstone torch used as
 * the sonic tool, registers a crafting recipe for it, hooks up the event listener and the Sonic
 * command handler, and writes the default config if none exists. The helper objects are created
 * with this plugin instance and reach back into it for superTorch, the config and the shared
 * toggle helper.
 */
package com.gmail.dfitz360.SuperRedstone;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.enchantments.EnchantmentTarget;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.plugin.java.JavaPlugin;

public class SuperRedstone extends JavaPlugin {
	ItemStack superTorch;
	SuperRedstoneListener SRListener = new SuperRedstoneListener(this);
	SuperRedstoneExecutor SRExecutor = new SuperRedstoneExecutor(this);
	SuperRedstoneSAndG storer = new SuperRedstoneSAndG(this);
	SuperRedstoneToggle redmani = new SuperRedstoneToggle();

	public void onEnable() {
		superTorch = new ItemStack(Material.REDSTONE_TORCH_ON);

		// Reuses the OXYGEN enchantment id. A start level of 0 and a max of 100 let the level 1
		// added below pass addEnchantment's range check, and canEnchantItem returning true lets it
		// go onto a torch.
		Enchantment enchant = new Enchantment(Enchantment.OXYGEN.getId()) {
			public int getStartLevel() {
				return 0;
			}

			@Override
			public String getName() {
				return "Super Redstone";
			}

			public int getMaxLevel() {
				return 100;
			}

			public EnchantmentTarget getItemTarget() {
				return null;
			}

			public boolean conflictsWith(Enchantment other) {
				return true;
			}

			public boolean canEnchantItem(ItemStack item) {
				return true;
			}
		};

		superTorch.addEnchantment(enchant, 1);

		ShapedRecipe superRedstone = new ShapedRecipe(superTorch);
		superRedstone.shape(new String[] { "GRG", "PTB", "III" });
		superRedstone.setIngredient('R', Material.REDSTONE);
		superRedstone.setIngredient('G', Material.GLOWSTONE_DUST);
		superRedstone.setIngredient('T', Material.REDSTONE_TORCH_ON);
		superRedstone.setIngredient('I', Material.IRON_INGOT);
		superRedstone.setIngredient('P', Material.DIODE);
		superRedstone.setIngredient('B', Material.WOOD_BUTTON);

		ShapelessRecipe ssuperRedstone = new ShapelessRecipe(superTorch);
		ssuperRedstone.addIngredient(1, Material.REDSTONE_TORCH_ON);

		getServer().addRecipe(superRedstone);

		getServer().getPluginManager().registerEvents(SRListener, this);
		getCommand("Sonic").setExecutor(SRExecutor);
		
		saveDefaultConfig();	
	}

}
