// Stand-in for Bukkit's Player: keeps the messages it gets, for the console and tests.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
	public final List<String> messages = new ArrayList<String>();
	private final String name;
	private final boolean op;
	private final Set<Player> hidden = new HashSet<Player>();
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public Player(String name, Location location, boolean op) {
		super(location, EntityType.PLAYER);
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	/**
	 * Any permission name gives the op flag, unlike Bukkit's per-node checks.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public boolean isSneaking() {
		return false;
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}
}
