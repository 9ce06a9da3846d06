/*
 * Replaces the join message with the configured joinMessage text, putting the joining player's
 * display name in place of %player% and translating '&' colour codes, then plays a level-up sound
 * to that player.
 */
package me.marko.betterchat;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessage implements Listener {
	
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
    	Player p = e.getPlayer();
    	e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("joinMessage").replace("%player%", p.getDisplayName())));
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 5);
    }

}
