// Stand-in for Bukkit's BlockRedstoneEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Unlike Bukkit's, it extends no Event class.
 */
public class BlockRedstoneEvent {
	private final Block block;
	private final int oldCurrent;
	private int newCurrent;

	public BlockRedstoneEvent(Block block, int oldCurrent, int newCurrent) {
		this.block = block;
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
	}

	public Block getBlock() {
		return block;
	}

	public int getOldCurrent() {
		return oldCurrent;
	}

	public int getNewCurrent() {
		return newCurrent;
	}

	public void setNewCurrent(int newCurrent) {
		this.newCurrent = newCurrent;
	}
}
