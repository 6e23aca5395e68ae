// Stand-in for Bukkit's Server interface: the members the plug-in calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	Messenger getMessenger();
}
