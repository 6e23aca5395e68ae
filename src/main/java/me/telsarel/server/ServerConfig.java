/*
 * Passes dotted-path lookups to the plug-in's Bukkit configuration; with no value or default, a
 * string reads as null, an int as 0 and a boolean as false.
 */
package me.telsarel.server;

import me.telsarel.RFCore;

/**
 * Reads the plug-in's config.yml by dotted path, such as "server.type".
 */
public class ServerConfig {
	private RFCore plugin;

	public ServerConfig(RFCore plugin) {
		this.plugin = plugin;
	}

	public String getString(String path) {
		return plugin.getConfig().getString(path);
	}

	public boolean getBoolean(String path) {
		return plugin.getConfig().getBoolean(path);
	}

	public int getInt(String path) {
		return plugin.getConfig().getInt(path);
	}
}
