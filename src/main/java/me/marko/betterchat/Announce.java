/*
 * Broadcasts an announcement: when the sender holds betterchat.announce, the arguments are joined
 * with single spaces, '&' colour codes are translated, and the text goes to every player between
 * two blank lines.
 */
package me.marko.betterchat;

import com.google.common.base.Joiner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Announce implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (command.getName().equalsIgnoreCase("announce")) {
            // Senders without the permission get no reply at all.
            if (sender.hasPermission("betterchat.announce")) {
 		        if (args.length == 0) return true;
                Bukkit.broadcastMessage("");
                Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', Joiner.on(' ').join(args)));
                Bukkit.broadcastMessage("");
            }
        }
        return true;
    }
}
