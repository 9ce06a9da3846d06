// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();

	public Player(String name) { this.name = name; }

	public void grant(String permission) { permissions.add(permission); }

	public String getName() { return name; }

	public String getDisplayName() { return name; }

	/**
	 * Only names passed to grant pass, whereas Bukkit also applies op status and permission
	 * defaults.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void sendMessage(String message) { Bukkit.getServer().sendMessage("[to " + name + "] " + message); }

	public Location getLocation() { return new Location(); }

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().sendMessage("[sound " + name + "] " + sound);
	}
}
