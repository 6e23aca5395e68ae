/*
 * Sends the server's Discord link to a player who runs the command; true is returned for every
 * sender, so Bukkit never prints the command's usage.
 */
package me.telsarel.commands.Discord;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DiscordCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// As /help: the console gets nothing.
		if (sender instanceof Player) {
			sender.sendMessage(ChatColor.AQUA + "Discord: " + ChatColor.WHITE + "http://discord.server.example");
		}
		return true;
	}

}
