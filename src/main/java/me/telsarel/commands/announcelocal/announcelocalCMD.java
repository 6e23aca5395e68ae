/*
 * Junior-developer command that broadcasts the caller's name and the joined message text to every
 * online player, framed by blank lines and paired with a level-up sound.
 */
package me.telsarel.commands.announcelocal;

import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class announcelocalCMD extends CMDBase
{

	public announcelocalCMD()
	{
		super("lalert", "lalert <message>", new String[0], UserRank.JR_DEV);
	}

	@Override
	public void runCMD()
	{
		if (getArgs().length < 1)
		{
			getPlayer().sendMessage(ChatColor.RED + "/lalert <message>");
			return;
		}

		// Each argument gets one trailing space, and that space is trimmed before sending, so
		// "/lalert hello world" is shown as "hello world".
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < getArgs().length; i++)
		{
			sb.append(getArgs()[i]).append(" ");
		}

		for (Player player : Bukkit.getOnlinePlayers())
		{

			String allArgs = sb.toString().trim();
			player.sendMessage(" ");
			player.sendMessage(ChatColor.AQUA.toString() + ChatColor.BOLD + getPlayer().getName() + ChatColor.RESET + " " + ChatColor.BOLD + allArgs );
			player.sendMessage(" ");
			player.playSound(player.getLocation(), Sound.LEVEL_UP, 2F, 1F);
		}
	}
}
