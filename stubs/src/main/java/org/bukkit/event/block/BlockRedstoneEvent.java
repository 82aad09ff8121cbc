// Stand-in for Bukkit's BlockRedstoneEvent.
package org.bukkit.event.block;

public class BlockRedstoneEvent {
	private final int oldCurrent;
	private int newCurrent;

	public BlockRedstoneEvent(int oldCurrent, int newCurrent) {
		this.oldCurrent = oldCurrent;
		this.newCurrent = newCurrent;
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
