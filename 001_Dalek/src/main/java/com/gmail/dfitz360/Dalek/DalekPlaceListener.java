/*
 * Creates and destroys Daleks from block events. Placing a pumpkin on two netherrack blocks adds a
 * DalekPlayer to the plugin's list, facing the way the player looks. If the pumpkin is
 * redstone-powered, the placer becomes its owner. Breaking any of a Dalek's three blocks with a
 * diamond pickaxe stops its movement task and drops it from the list.
 */
package com.gmail.dfitz360.Dalek;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class DalekPlaceListener implements Listener {

	private Dalek plugin;

	public DalekPlaceListener(Dalek plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onArrowLand(ProjectileHitEvent event) {
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		// With any other tool the break goes ahead normally and no Dalek is touched.
		if(event.getPlayer().getItemInHand().getType() != Material.DIAMOND_PICKAXE)
			return;
		for(int i = 0; i < plugin.daleks.size(); i++) {
			
			if(plugin.daleks.get(i).isPart(event.getBlock().getLocation())) {
				// Cancelling the movement task stops it from rebuilding the column after removal.
				plugin.getServer().getScheduler().cancelTask(plugin.daleks.get(i).threaded);
				plugin.daleks.remove(i);
				event.getPlayer().sendMessage("The Dalek is dying");
			}
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event) {
		Block bone = event.getBlock();
		Block btwo = bone.getRelative(BlockFace.DOWN);
		Block bthree = btwo.getRelative(BlockFace.DOWN);
		Player player = event.getPlayer();
		// Normalize the player's yaw to [0, 360) and map it to a facing direction
		float pyaw = player.getLocation().getYaw();
		if (pyaw >= 0) {
		    pyaw = pyaw % 360;
		} else {
		    // Java's % keeps the sign of the dividend, so a yaw of -90 gives -90 here and then
		    // 270.
		    pyaw = 360 + (pyaw % 360);
		}
		// Each range overwrites the default, so a yaw of 270 gives d = 3; d later becomes the
		// jack-o-lantern's data byte.
		int d = 2;
		if (pyaw >= 315 || pyaw < 45) d = 0;
		if (pyaw >= 225 && pyaw < 315) d = 3;
		if (pyaw >= 135 && pyaw < 225) d = 2;
		if (pyaw >= 45 && pyaw < 135) d = 1;
		if(bone.getType() == Material.PUMPKIN && btwo.getType() == Material.NETHERRACK && bthree.getType() == Material.NETHERRACK) {
			player.sendMessage("Dalek Being Made");
			if (bone.isBlockPowered()) {
				plugin.daleks.add(new DalekPlayer(bone.getLocation(), plugin, d, event.getPlayer().getName()));
			} else {
				plugin.daleks.add(new DalekPlayer(bone.getLocation(), plugin, d));
			}
			player.sendMessage("You Have DOOMED US ALL!!");
		}
	}

}
