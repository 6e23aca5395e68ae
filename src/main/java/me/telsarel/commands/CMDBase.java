/*
 * Subclasses implement only runCMD. onCommand stores the sending player and the arguments in
 * fields, then checks the rank through a new User and sends the permission line if the player
 * falls short. If the check passes it calls runCMD, which reads the player and arguments back
 * through getPlayer and getArgs.
 */
package me.telsarel.commands;

import me.telsarel.ranks.User;
import me.telsarel.ranks.UserRank;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A player's command, open from the given rank up. The name and aliases are registered through
 * plugin.yml.
 */
public abstract class CMDBase implements CommandExecutor {

	private String usage;
	private UserRank rank;
	/**
	 * These fields are set again by every onCommand before runCMD runs, and between calls they
	 * keep the last sender's values.
	 */
	private Player player;
	private String[] args;

	public CMDBase(String name, String usage, String[] aliases, UserRank rank) {
		this.usage = usage;
		this.rank = rank;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// As in HelpCommand, the console gets nothing.
		if (!(sender instanceof Player)) {
			return true;
		}
		player = (Player) sender;
		this.args = args;
		if (!new User(player).compareRank(rank)) {
			player.sendMessage(ChatColor.BLUE + "Permission " + '\u00BB' + " " + ChatColor.GRAY + "You need the rank "
					+ rank.getColor() + rank.getName() + ChatColor.GRAY + " or higher to perform that command.");
			return true;
		}
		runCMD();
		// Always true, so Bukkit never prints the plugin.yml usage; subclasses report bad
		// arguments themselves, as RankSet does with getUsage.
		return true;
	}

	public abstract void runCMD();

	public String[] getArgs() {
		return args;
	}

	public Player getPlayer() {
		return player;
	}

	public String getUsage() {
		return usage;
	}
}
