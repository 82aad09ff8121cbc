// Stand-in for Bukkit's RedstoneWire.
package org.bukkit.material;

public class RedstoneWire extends MaterialData {
}
