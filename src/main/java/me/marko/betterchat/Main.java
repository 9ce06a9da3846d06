/*
 * Main plugin class: on enable it writes the default config, publishes itself through a static
 * field and registers command executors and listeners. It also censors chat with a blacklist read
 * from the config, and handles the betterchat command. The blacklist field is shared state:
 * antiswear reads it, the add and remove subcommands change it, write it to the config and save,
 * and the overridden reloadConfig re-reads it from the file.
 */
package me.marko.betterchat;

import static net.md_5.bungee.api.ChatColor.GRAY;
import static net.md_5.bungee.api.ChatColor.GREEN;
import static net.md_5.bungee.api.ChatColor.RED;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, Runnable {
	
	/**
	 * Set in onEnable; the join and leave listeners read the config through it, so it is null
	 * until the plugin is enabled.
	 */
	public static Main plugin;
	
	@Override
	public void onEnable() {
		
		getConfig().options().copyDefaults();
		// Writes the bundled config.yml to the data folder only if no file exists there yet, so an
		// edited file stays as it is.
		saveDefaultConfig();
		
		// Assigned before the listeners below are registered, so their handlers never see a null
		// handle.
		plugin = this;
		
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aBetterChat has been loaded"));
		getServer().getConsoleSender().sendMessage("");
		
		getCommand("cc").setExecutor(new ClearChat());
		getCommand("cchat").setExecutor(new ClearChat());
		getCommand("clearchat").setExecutor(new ClearChat());
		
        getCommand("pl").setExecutor(new PlCommand());
        
        getCommand("announce").setExecutor(new Announce());
        
        getCommand("discord").setExecutor(new Discord());
        
        Bukkit.getPluginManager().registerEvents(this, this);
        
        new DeathMessage(this);
        
        PluginManager pm = Bukkit.getPluginManager();
        
        pm.registerEvents(new JoinMessage(), this);
        pm.registerEvents(new LeaveMessage(), this);
		
	}
	
	@Override
	public void onDisable() {
	
		getServer().getConsoleSender().sendMessage("");
		getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cBetterChat has been disabled"));
		getServer().getConsoleSender().sendMessage("");
		
	}
	
	/**
	 * The list is filled when the plugin object is constructed, and again on every reloadConfig.
	 */
	List<String> blacklist = getConfig().getStringList("blacklist");

	/**
	 * Keeps the in-memory blacklist in step with the file; without this, reloading or editing the
	 * config would leave the chat filter using the old list.
	 */
	@Override
	public void reloadConfig() {
		super.reloadConfig();
		blacklist = getConfig().getStringList("blacklist");
	}

    /**
     * Checks each blacklisted word, ignoring case, against the current message. At the first match
     * a player with betterchat.bypass ends the check, so their message stays as typed. Otherwise
     * the whole message is lowercased and each occurrence replaced, e.g. 'Hi BAD bad' with word
     * 'bad' and censor '***' becomes 'hi *** ***'. A pickup sound plays once per matching word.
     */
    @EventHandler
    public void antiswear(AsyncPlayerChatEvent e) {
        Player player = e.getPlayer();
        String censor = getConfig().getString("censor");
        for (String word : blacklist) {
        	if (e.getMessage().toLowerCase().contains(word.toLowerCase())) {
                if (player.hasPermission("betterchat.bypass")) return;
                e.setMessage(e.getMessage().toLowerCase().replace(word.toLowerCase(), censor));
                player.playSound(player.getLocation(), Sound.ITEM_PICKUP, 3, 0.5f);
        	 }
        }
      }
    
    /**
     * JavaPlugin acts as the executor for this plugin's commands that have none set; only
     * betterchat is handled here. Console senders always get a reload, whatever the arguments, and
     * skip the permission check.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    	
    	
    	if (cmd.getName().equalsIgnoreCase("betterchat")) {
    		if (!(sender instanceof Player)) {
    			reloadConfig(); sender.sendMessage(""); sender.sendMessage(GREEN + "BetterChat configuration file reloaded."); sender.sendMessage("");
    			return true;
    		}
    		Player p = (Player) sender;
    		if (!p.hasPermission("betterchat.admin")) {
				p.sendMessage(RED + "You don't have permission!");
				return true;
			}
    		
    		switch(args.length) {
    			case 0:
    				p.sendMessage(GREEN + "----------" + GRAY + " [BetterChat" + GRAY + "] " + GREEN + "----------");
    				p.sendMessage("");
    				p.sendMessage(GREEN + "/betterchat - Access all commands.");
    				p.sendMessage(GREEN + "/betterchat reload - Reload the config.");
    				p.sendMessage(GREEN + "/betterchat <add/remove> <word> - Add or remove a word to the blacklist.");
    				p.sendMessage(GREEN + "/cc or /clearchat - Clear the chat.");
    				p.sendMessage("");
    				p.sendMessage(GREEN + "----------" + GRAY + " [BetterChat" + GRAY + "] " + GREEN + "----------");
    				break;
    			case 1:
    				switch (args[0].toLowerCase()) {
    				    case "reload":
    				    	reloadConfig(); p.sendMessage(""); p.sendMessage(GREEN + "Betterchat configuration file reloaded."); p.sendMessage("");
    				    	break;
    				    case "add":
    				    	p.sendMessage("");
							p.sendMessage(ChatColor.GRAY + "Correct Usage: /betterchat add <word>");
							p.sendMessage("");
							break;
    				    case "remove":
							p.sendMessage("");
							p.sendMessage(ChatColor.GRAY + "Correct Usage: /betterchat remove <word>");
							p.sendMessage("");
							break;
						default:
							p.sendMessage("");
							p.sendMessage(ChatColor.GRAY + "Invalid Usage. Use /betterchat for all commands.");
							p.sendMessage("");
							break;
    			    }
    				break;
			
    			// Two arguments edit the blacklist: the list changes in memory, is written to the
    			// config and saved to disk, and reloadConfig then rebuilds it from the saved file.
    			case 2:
    				switch (args[0].toLowerCase()) {
    				    case "add":
							p.sendMessage(ChatColor.GREEN + args[1] + " added to blacklist.");
							// Duplicates are not checked, so adding a word twice stores it twice.
							blacklist.add(args[1]);
							getConfig().set("blacklist", blacklist);
							saveConfig();
							reloadConfig();
							break;
    				    case "remove":
							p.sendMessage(ChatColor.RED + args[1] + " removed from the blacklist.");
							// Removes only the first exact, case-sensitive match; if there is
							// none, the list is unchanged but the message above is still sent.
							blacklist.remove(args[1]);
							getConfig().set("blacklist", blacklist);
							saveConfig();
							reloadConfig();
							break;
						default:
							p.sendMessage("");
							p.sendMessage(ChatColor.GRAY + "Invalid Usage. Use /betterchat for all commands.");
							p.sendMessage("");
							break;
    			    }
    				break;
    			default:
    				p.sendMessage(GREEN + "----------" + GRAY + " [BetterChat" + GRAY + "] " + GREEN + "----------");
    				p.sendMessage("");
    				p.sendMessage(GREEN + "/betterchat - Access all commands.");
    				p.sendMessage(GREEN + "/betterchat reload - Reload the config.");
    				p.sendMessage(GREEN + "/betterchat <add/remove> <word> - Add or remove a word.");
    				p.sendMessage("");
    				p.sendMessage(GREEN + "----------" + GRAY + " [BetterChat" + GRAY + "] " + GREEN + "----------");
    				break;
    		}
    		
    	}
    	
		// Returning true even for other commands stops Bukkit from printing the command's usage
		// text.
		return true;
    	
    }

	@Override
	public void run() {
		
	}

}
