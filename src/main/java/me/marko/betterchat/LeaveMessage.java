/*
 * Replaces the quit message with the configured leaveMessage text, putting the leaving player's
 * display name in place of %player% and translating '&' colour codes, then plays a level-up sound
 * to that player.
 */
package me.marko.betterchat;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveMessage implements Listener {
	
    @EventHandler
    public void onLeave(PlayerQuitEvent e) {
    	Player p = e.getPlayer();
    	e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("leaveMessage").replace("%player%", p.getDisplayName())));
        p.playSound(p.getLocation(), Sound.LEVEL_UP, 1, 5);
    }

}
