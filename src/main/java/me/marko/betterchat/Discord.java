/*
 * Answers its sender with the configured discordMessage text passed through Utils.chat, whatever
 * the arguments and without a permission check.
 */
package me.marko.betterchat;

import me.marko.betterchat.Utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Discord implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		sender.sendMessage(Utils.chat(Main.plugin.getConfig().getString("discordMessage")));
		return true;
	}
}
