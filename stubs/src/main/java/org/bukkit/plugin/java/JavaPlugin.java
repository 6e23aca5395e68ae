// Stand-in for Bukkit's JavaPlugin: the plug-in's main class, its config and its commands, as the
// stand-in server (CraftServer) loads them.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final FileConfiguration config;

	protected JavaPlugin() {
		// The jar's config.yml gives the defaults, plugins/<name>/config.yml the values set.
		config = new FileConfiguration(getClass().getClassLoader().getResourceAsStream("config.yml"),
				new File("plugins/" + ((CraftServer) getServer()).name, "config.yml"));
	}

	/**
	 * Casts the server's one plugin and throws ClassCastException for any other class, where
	 * Bukkit finds the plugin through the class loader of the class.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		return clazz.cast(((CraftServer) Bukkit.getServer()).plugin);
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public PluginCommand getCommand(String name) {
		return ((CraftServer) getServer()).commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
