/*
 * Clears the chat for everyone: a sender holding betterchat.clearchat gets 100 empty broadcasts
 * followed by a green line naming them, and anyone else gets a red refusal.
 */
package me.marko.betterchat;

import static net.md_5.bungee.api.ChatColor.GREEN;
import static net.md_5.bungee.api.ChatColor.RED;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class ClearChat implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (sender.hasPermission("betterchat.clearchat")) {
			for (int i = 0; i < 100; i++) Bukkit.broadcastMessage("");
			Bukkit.broadcastMessage(GREEN + "The chat has been cleared by " + sender.getName() + ".");
		} else {
			sender.sendMessage(RED + "You don't have permission!");
		}
		// Returning true even on refusal keeps Bukkit from also sending the command's usage text.
		return true;
	}
}
