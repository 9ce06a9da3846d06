/*
 * Replaces each player's death message with the configured deathMessage text, with %player%
 * swapped for the victim's display name, passed through Utils.chat.
 */
package me.marko.betterchat;

import me.marko.betterchat.Utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class DeathMessage implements Listener {
	
	private final Main plugin;
	
	public DeathMessage(Main plugin) {
		this.plugin = plugin;
		// Constructing it is enough, since it registers itself.
		Bukkit.getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		e.setDeathMessage(Utils.chat(plugin.getConfig().getString("deathMessage").replace("%player%", e.getEntity().getDisplayName())));
	}

}
