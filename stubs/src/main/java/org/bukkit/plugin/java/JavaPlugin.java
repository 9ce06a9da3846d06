// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements CommandExecutor {
	private final Server server = Bukkit.getServer();
	private final File configFile = new File(server.getDataFolder(), "config.yml");
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	public Server getServer() { return server; }

	public Command getCommand(String name) { return server.getPluginCommand(name); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	private void load(InputStream in) throws IOException {
		try (InputStream stream = in) {
			Map<String, Object> values = new Yaml().load(stream);
			if (values != null) config.putAll(values);
		}
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		try {
			load(getClass().getResourceAsStream("/config.yml"));
			if (configFile.exists()) load(Files.newInputStream(configFile.toPath()));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		configFile.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(configFile.toPath())) {
			new Yaml().dump(getConfig(), writer);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		// Bukkit copies the jar's config.yml byte for byte, while this dumps the loaded map as
		// YAML, so comments and layout are lost.
		if (!configFile.exists()) saveConfig();
	}
}
