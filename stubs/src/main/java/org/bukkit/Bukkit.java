// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static Server getServer() { return server; }

	public static void broadcastMessage(String message) { server.broadcastMessage(message); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
