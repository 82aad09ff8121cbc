// Stand-in for Bukkit's Lever: powered is bit 0x8.
package org.bukkit.material;

public class Lever extends MaterialData {
	public boolean isPowered() {
		return (getData() & 8) != 0;
	}

	public void setPowered(boolean powered) {
		setData((byte) (powered ? getData() | 8 : getData() & ~8));
	}
}
