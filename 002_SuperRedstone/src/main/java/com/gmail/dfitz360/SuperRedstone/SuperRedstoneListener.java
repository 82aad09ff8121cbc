/*
 * Turns the enchanted redstone torch into a multi-mode tool whose behaviour depends on the
 * holder's stored sonic level. Each handler first checks that the item is a redstone torch
 * carrying an enchantment named OXYGEN, then reads the level from the plugin's storer.
 * Right-clicking an entity scans it, hides the user from a player, or toggles that player's frozen
 * flag. Right-clicking elsewhere acts on the block the player looks at. The frozen flag, also kept
 * in the storer, blocks movement and interaction.
 */
package com.gmail.dfitz360.SuperRedstone;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.material.Button;
import org.bukkit.material.Lever;
import org.bukkit.material.RedstoneWire;
import org.bukkit.potion.PotionEffectType;

public class SuperRedstoneListener implements Listener {
	private SuperRedstone plugin;
	
	private boolean invisible = false;

	// wires that level 2 powered keep their current
	private HashSet<Block> held = new HashSet<Block>();

	public SuperRedstoneListener(SuperRedstone plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onRedstoneChange(BlockRedstoneEvent event) {
		// Replaces the new current with the old one for held wires, so a wire set to 15 stays at
		// 15 while redstone changes around it. Nothing in this class removes an entry.
		if (held.contains(event.getBlock()))
			event.setNewCurrent(event.getOldCurrent());
	}
	
	@EventHandler
	public void onEntityClick(PlayerInteractEntityEvent event) {
		Player player = event.getPlayer();

		boolean sonscrew = false;

		// Only the enchantment name is compared. Any exception while reading the enchantments is
		// swallowed and leaves sonscrew false, so the tool check simply fails.
		try {
			event.getPlayer().getItemInHand().getEnchantments();
			for (Enchantment tempe : event.getPlayer().getItemInHand()
					.getEnchantments()
					.keySet()
					.toArray(
							new Enchantment[event.getPlayer().getItemInHand()
									.getEnchantments().keySet().size()])) {
				if (tempe.getName().equals("OXYGEN")) {
					sonscrew = true;
				}
			}
		} catch (Exception e) {
		}
		if (event.getPlayer().getItemInHand().getType() == Material.REDSTONE_TORCH_ON && sonscrew) {
			int power = plugin.storer.SonicLoad(event.getPlayer());
			if (power == 1) {
				Entity entity = event.getRightClicked();
				player.sendMessage(ChatColor.GREEN + "Name: " + entity.getType().getName());
				player.sendMessage(ChatColor.GREEN + "Tick Lived: " + entity.getTicksLived());
				player.sendMessage(ChatColor.GREEN + "Type ID: " + entity.getEntityId());
				if(entity instanceof Damageable) {
					Damageable dam = (Damageable) entity;
					player.sendMessage(ChatColor.GREEN + "Health: " + dam.getHealth());
				}
				
			}
			// Level 4 toggles whether the clicked player can see the user. onPlayerMove keeps the
			// user hidden only while they still hold the tool at level 4.
			if (power == 4 && player.hasPermission("Sonic.invisibility") && event.getRightClicked() instanceof Player) {
				Player target = (Player) event.getRightClicked();
				if (target.canSee(player)) {
					target.hidePlayer(player);
					player.sendMessage(target.getDisplayName() + " can't see you");
				} else {
					target.showPlayer(player);
					player.sendMessage(target.getDisplayName() + " can see you");
				}
			}
			if (power == 7 && player.hasPermission("Sonic.freeze") && event.getRightClicked() instanceof Player) {
				Player target = (Player) event.getRightClicked();
				// Flips the target's stored frozen flag, so a second click unfreezes them.
				plugin.storer.freezeSave(target, !plugin.storer.freezeLoad(target));
				player.sendMessage("You Froze: " + target.getDisplayName());
			}
		}
	}

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event) {
		// Frozen players have every move event cancelled, which pins them in place until the flag
		// is cleared.
		if (plugin.storer.freezeLoad(event.getPlayer())) {
			event.getPlayer().sendMessage("Your Frozen");
			event.setCancelled(true);
		} else {
			boolean sonscrew = false;

			try {
				event.getPlayer().getItemInHand().getEnchantments();
				for (Enchantment tempe : event.getPlayer().getItemInHand()
						.getEnchantments()
						.keySet()
						.toArray(
								new Enchantment[event.getPlayer().getItemInHand()
										.getEnchantments().keySet().size()])) {
					if (tempe.getName().equals("OXYGEN")) {
						sonscrew = true;
					}
				}
			} catch (Exception e) {
			}
			int power = plugin.storer.SonicLoad(event.getPlayer());
			if (event.getPlayer().getItemInHand().getType() == Material.REDSTONE_TORCH_ON
					&& sonscrew && power == 4) {

			} else {
				// When the user is not holding the tool at level 4, each online player who cannot
				// see them is made to see them again. This is skipped while the user has an
				// invisibility potion effect or is sneaking.
				for (Player target : plugin.getServer().getOnlinePlayers()) {
					if (!target.canSee(event.getPlayer()) && !event.getPlayer().hasPotionEffect(PotionEffectType.INVISIBILITY) && !event.getPlayer().isSneaking()) {
						target.showPlayer(event.getPlayer());
					}
				}
			}

		}

	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		if (plugin.storer.freezeLoad(event.getPlayer())) {
			event.getPlayer().sendMessage("Your Frozen");
			event.setCancelled(true);
		} else {
			boolean sonscrew = false;

			try {
				// With an empty hand getItem is null and this call throws, which the empty catch
				// absorbs, so sonscrew stays false.
				event.getItem().getEnchantments();
				for (Enchantment tempe : event.getItem().getEnchantments()
						.keySet()
						.toArray(
								new Enchantment[event.getItem().getEnchantments()
										.keySet().size()])) {
					if (tempe.getName().equals("OXYGEN")) {
						sonscrew = true;
					}
				}
			} catch (Exception e) {
			}

			if (event.getMaterial() == Material.REDSTONE_TORCH_ON && sonscrew) {
				int power = plugin.storer.SonicLoad(event.getPlayer());
				Player player = event.getPlayer();
				// A null transparent set makes only air see-through, so this is the first non-air
				// block in the player's line of sight.
				Block block = player.getTargetBlock(null, Integer.MAX_VALUE);
				// Each level's guard includes its permission. A level-2 user without Sonic.hack
				// therefore falls through to the final else and gets the configure message, as
				// does a player with nothing saved, whose level reads as 0.
				if (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR) {
					// Level 1 prints the block's data byte in decimal and binary; for example,
					// data 5 prints 5 and 101.
					if (power == 1) {
						player.sendMessage("Data: " + block.getData());
						player.sendMessage("Binary: " + Integer.toBinaryString(block.getData()));

					} else if (power == 2 && player.hasPermission("Sonic.hack")) {
						if (block.getType() == Material.IRON_DOOR_BLOCK || block.getType() == Material.WOODEN_DOOR) {
							try {
								plugin.redmani.toggleDoor(block, Sound.DOOR_OPEN, Sound.DOOR_CLOSE, player);
							} catch (Exception e) {
							}
						}
						if (block.getType() == Material.LEVER) {
							try {
								// The powered bit is flipped on the material data and written back
								// as the block's data byte. Buttons below get the same treatment.
								Lever l = (Lever) block.getState().getData();
								l.setPowered(!l.isPowered());
								block.setData(l.getData());
							} catch (Exception e) {
							}
						}
						if (block.getType() == Material.WOOD_BUTTON || block.getType() == Material.STONE_BUTTON) {
							try {
								Button b = (Button) block.getState().getData();
								b.setPowered(!b.isPowered());
								block.setData(b.getData());
							} catch (Exception e) {
							}
						}
						if (block.getType() == Material.TRAP_DOOR) {
							try {
								plugin.redmani.toggleBasic(block);
							} catch (Exception e) {
							}
						}
						if (block.getType() == Material.REDSTONE_WIRE) {
							player.sendMessage("REDSTONE_WIRE");
							try {
								// Sets the wire to power 15 and adds it to held, so
								// onRedstoneChange keeps that current from dropping back.
								RedstoneWire r = (RedstoneWire) block.getState().getData();
							r.setData((byte) 15);
							block.getState().update();
							block.setData(r.getData());
							held.add(block);
							} catch(Exception ex){
								plugin.getLogger().info("Couldn't cast object");
							}
						}
					} else if (power == 3 && player.hasPermission("Sonic.fire")) {
						block.getRelative(BlockFace.UP).setType(Material.FIRE);
					} else if (power == 4) {
						// invisibility is handled in onEntityClick
					} else if (power == 5 && player.hasPermission("Sonic.lightning")) {
						block.getWorld().strikeLightning(block.getLocation());
					} else if (power == 6 && player.hasPermission("Sonic.bomb")) {
						// Explosion power 1 with fire enabled. Level 101, which is reachable only
						// by typing it as a command argument, uses power 100 below.
						block.getWorld().createExplosion(block.getLocation(), 1, true);
					} else if (power == 7) {
						// freezing is handled in onEntityClick
					} else if (power == 8 && player.hasPermission("Sonic.storm")) {
						block.getWorld().setStorm(!block.getWorld().hasStorm());
						player.sendMessage("Raining: " + block.getWorld().hasStorm());
					} else if (power == 9) {
						player.sendMessage("Growing tree");
						block.getLocation().getWorld().generateTree(block.getLocation(), TreeType.JUNGLE);
						player.sendMessage("Tree Grown");
					} else if (power == 101) {
						block.getWorld().createExplosion(block.getLocation(), 100, true);
					} else {
						event.getPlayer().sendMessage("You need to conifgure a sonic level first");
					}
					// Cancelling stops the server from also performing the normal right-click use
					// of the held torch, such as placing it.
					event.setCancelled(true);
				}
			}
		}
	}

}
