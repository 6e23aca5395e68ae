/*
 * Builds BungeeCord plugin-channel requests and sends them through an online player's connection.
 * Each sending method writes a subcommand name followed by its arguments as UTF strings, in the
 * order the proxy reads them. Incoming messages on any other channel are returned from at once.
 */
package me.telsarel.commands.Connect;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import me.telsarel.RFCore;

import org.bukkit.entity.Player;
import org.bukkit.plugin.messaging.PluginMessageListener;

public class PluginMessage implements PluginMessageListener {
	/**
	 * Captured at construction, so an instance must be created after RFCore.onEnable has set its
	 * static instance.
	 */
	private RFCore plugin = RFCore.getInstance();
	
	@Override
	public void onPluginMessageReceived(String channel, Player player, byte[] message) {
		if (!channel.equals("BungeeCord")) {
			return;
		}
	}
	
	public void connect(Player player, String server) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Connect");
		out.writeUTF(server);
		// The request travels over the given player's connection, so that player must be online
		// even though the target is another server.
		player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
	}
	
	/**
	 * Name is the player to be kicked; the player argument only carries the message to the proxy.
	 */
	public void kick(Player player, String Name, String Reason) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("KickPlayer");
		out.writeUTF(Name);
		out.writeUTF(Reason);
		player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
	}
	
	public void message(Player player, String Name, String Message) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("Message");
		out.writeUTF(Name);
		out.writeUTF(Message);
		player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
	}

	public void uuid(Player player, String Name, String Reason) {
		ByteArrayDataOutput out = ByteStreams.newDataOutput();
		out.writeUTF("UUIDOther");
		out.writeUTF(Name);
		player.sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
	}
}
