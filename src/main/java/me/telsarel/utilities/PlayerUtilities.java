/*
 * Builds 1.8 chat, title and tab-list packets and writes them straight to a player's connection
 * through the CraftBukkit handle. Every method ends in send, whose cast needs the Player to be a
 * CraftPlayer.
 */
package me.telsarel.utilities;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Sends 1.8.8 packets that the Bukkit API has no call for.
 */
public class PlayerUtilities {

	public static void sendTabList(Player player, String header, String footer) {
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(new ChatComponentText(header));
		// The 1.8.8 packet takes only the header; the footer goes into its private field b.
		try {
			// If the field is not found or cannot be set, the error is printed and the packet is
			// still sent, with no footer set.
			Field field = packet.getClass().getDeclaredField("b");
			field.setAccessible(true);
			field.set(packet, new ChatComponentText(footer));
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
		send(player, packet);
	}

	public static void showActionBar(Player player, String text) {
		send(player, new PacketPlayOutChat(new ChatComponentText(text), (byte) 2)); // type 2 is the action bar
	}

	/**
	 * The times are in ticks.
	 */
	public static void showTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// The times packet goes first so that the title which follows uses them; for example,
		// 20/100/30 ticks is one second in, five seconds shown and one and a half seconds out, at
		// 20 ticks a second.
		send(player, new PacketPlayOutTitle(fadeIn, stay, fadeOut));
		send(player, new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, new ChatComponentText(title)));
		send(player, new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, new ChatComponentText(subtitle)));
	}

	private static void send(Player player, Packet packet) {
		((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
	}
}
