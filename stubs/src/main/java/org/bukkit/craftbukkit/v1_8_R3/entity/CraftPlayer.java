// Stand-in for CraftBukkit's player: what it is sent or has done to it is printed as "[NAME] ...".
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

public class CraftPlayer implements Player {
	private final CraftServer server;
	private final String name;
	private final EntityPlayer handle = new EntityPlayer(this);
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location;

	public CraftPlayer(CraftServer server, String name, Location spawn) {
		this.server = server;
		this.name = name;
		location = spawn;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	private void print(String text) {
		CraftServer.print(name, text);
	}

	@Override
	public void sendMessage(String message) {
		print(message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Server getServer() {
		return server;
	}

	/** As an offline-mode server makes it, from the name. */
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public boolean isOnline() {
		return server.getPlayer(name) == this;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
		print("game mode: " + mode);
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public boolean teleport(Location to) {
		location = to;
		print("teleported to " + to);
		return true;
	}

	@Override
	public void setVelocity(Vector velocity) {
		print("velocity: " + velocity);
	}

	@Override
	public void hidePlayer(Player player) {
		print("hides " + player.getName());
	}

	@Override
	public void showPlayer(Player player) {
		print("shows " + player.getName());
	}

	@Override
	public void playSound(Location at, Sound sound, float volume, float pitch) {
		// Only the sound is used here, and location, volume and pitch are ignored. CraftBukkit
		// instead plays the sound to this player at that location, with that volume and pitch.
		print("sound: " + sound);
	}

	/** Refused on a channel the plug-in has not registered as outgoing; prints the request's strings. */
	@Override
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		// In this stub a channel that is not registered gives IllegalArgumentException, where
		// Bukkit's messenger throws ChannelNotRegisteredException.
		if (!server.outgoing.contains(channel)) {
			throw new IllegalArgumentException("Channel " + channel + " is not registered as outgoing");
		}
		StringBuilder text = new StringBuilder("plugin message " + channel + ":");
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
		try {
			while (in.available() > 0) {
				text.append(' ').append(in.readUTF());
			}
		} catch (IOException e) {
			text.append(" (malformed)");
		}
		print(text.toString());
	}
}
