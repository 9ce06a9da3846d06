/*
 * Provides a static helper that translates '&' colour codes in a string into Bukkit colour
 * formatting.
 */
package me.marko.betterchat.Utils;

import org.bukkit.ChatColor;

public class Utils {
	
	public static String chat(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

}
