// Stand-in for Bukkit's Player: the members the plug-in calls.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * Extends only CommandSender here, unlike Bukkit's Player, which also extends HumanEntity and
 * OfflinePlayer.
 */
public interface Player extends CommandSender {
	UUID getUniqueId();

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	Location getLocation();

	boolean teleport(Location location);

	void setVelocity(Vector velocity);

	void hidePlayer(Player player);

	void showPlayer(Player player);

	void playSound(Location location, Sound sound, float volume, float pitch);

	void sendPluginMessage(Plugin source, String channel, byte[] message);

	boolean isOnline();
}
