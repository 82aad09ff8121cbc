// Stand-in for Bukkit's BlockState: a copy of a block's data.
package org.bukkit.block;

import org.bukkit.material.MaterialData;

public interface BlockState {
	MaterialData getData();

	boolean update();
}
