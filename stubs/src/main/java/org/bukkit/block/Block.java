// Stand-in for Bukkit's Block: a type and a data byte at a place in the World.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.material.Button;
import org.bukkit.material.Lever;
import org.bukkit.material.MaterialData;
import org.bukkit.material.RedstoneWire;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;
	private byte data;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		data = 0;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.x, y + face.y, z + face.z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Only a REDSTONE_TORCH_ON on a neighbouring face counts as power here, not other redstone
	 * sources as in Bukkit.
	 */
	public boolean isBlockPowered() {
		for (BlockFace face : BlockFace.values())
			if (getRelative(face).getType() == Material.REDSTONE_TORCH_ON)
				return true;
		return false;
	}

	public BlockState getState() {
		final MaterialData state = type == Material.LEVER ? new Lever()
				: type == Material.WOOD_BUTTON || type == Material.STONE_BUTTON ? new Button()
						: type == Material.REDSTONE_WIRE ? new RedstoneWire() : new MaterialData();
		state.setData(data);
		return new BlockState() {
			public MaterialData getData() {
				return state;
			}

			public boolean update() {
				setData(state.getData());
				return true;
			}
		};
	}
}
