// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

public class PlayerDeathEvent extends PlayerEvent {
	/**
	 * Starts without Bukkit's default death message.
	 */
	public PlayerDeathEvent(Player player) { super(player, null); }

	public Player getEntity() { return getPlayer(); }

	public void setDeathMessage(String deathMessage) { setMessage(deathMessage); }
}
