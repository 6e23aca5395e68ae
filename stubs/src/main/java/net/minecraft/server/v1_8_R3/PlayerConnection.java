// Stand-in for the 1.8.8 server's player connection: a packet sent is printed as the player's line.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	/**
	 * Prints the packet instead of sending it over the network.
	 */
	public void sendPacket(Packet packet) {
		CraftServer.print(player.getName(), packet.toString());
	}
}
