/*
 * Changes block data values directly to open or close doors and trap doors for the listener's
 * level 2 mode.
 */
package com.gmail.dfitz360.SuperRedstone;

import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;

public class SuperRedstoneToggle {

	public void toggleLevel(Block block, Sound noise, Player player) {
		float pitch = 1.0f;
		float volume = 100.0f;
	}

	public void toggleBasic(Block block) {
		int data = block.getData();
		// XOR with 4 flips bit 2, so data 1 becomes 5 and 5 becomes 1.
		data ^= (1 << 2);
		block.setData((byte) data);
	}

	public void toggleDoor(Block block, Sound noise_on, Sound noise_off,
			Player player) {

		float pitch = 1.0f;
		float volume = 100;
		
		// data 8 marks the upper half of a door; the state lives in the lower half
		if (block.getData() == 8) { 
			block = block.getRelative(BlockFace.DOWN);
		}
		
		// Lower-half data 0 to 3 gains 4 and plays the open sound, and 4 to 7 loses 4 and plays
		// the close sound; for example, 2 becomes 6. Any other value, such as an upper half whose
		// data is not exactly 8, is left unchanged and silent.
		switch (block.getData()) {
		case 0:
			block.setData((byte) 4);
			player.getWorld().playSound(block.getLocation(), noise_on, volume,
					pitch);
			break;

		case 1:
			block.setData((byte) 5);
			player.getWorld().playSound(block.getLocation(), noise_on, volume,
					pitch);
			break;

		case 2:
			block.setData((byte) 6);
			player.getWorld().playSound(block.getLocation(), noise_on, volume,
					pitch);

			break;

		case 3:
			block.setData((byte) 7);
			player.getWorld().playSound(block.getLocation(), noise_on, volume,
					pitch);
			break;

		case 4:
			block.setData((byte) 0);
			player.getWorld().playSound(block.getLocation(), noise_off, volume,
					pitch);
			break;

		case 5:
			block.setData((byte) 1);
			player.getWorld().playSound(block.getLocation(), noise_off, volume,
					pitch);
			break;

		case 6:
			block.setData((byte) 2);
			player.getWorld().playSound(block.getLocation(), noise_off, volume,
					pitch);
			break;

		case 7:
			block.setData((byte) 3);
			player.getWorld().playSound(block.getLocation(), noise_off, volume,
					pitch);
			break;
		}
		
	}
}
