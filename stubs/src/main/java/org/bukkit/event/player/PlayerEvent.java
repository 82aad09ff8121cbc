// Stand-in for Bukkit's PlayerEvent, which the stand-in's player events may cancel.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	private final Player player;
	private boolean cancelled;

	public PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
