/*
 * Moderator command that picks its mode by argument count: it teleports the caller to one named
 * player, or moves a first named player to a second. Each name is looked up among players online
 * on this server. A missing player produces an error instead of a move.
 */
package me.telsarel.commands.Teleport;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TeleportCMD extends CMDBase {

	public TeleportCMD() {
		super("tp", "/tp <toPlayer()>", new String[0], UserRank.MOD);
	}
	RFCore plugin = RFCore.getPlugin(RFCore.class);

	@Override
	public void runCMD() {
		// Only exactly one or two arguments are handled; zero, or three and more, fall through
		// both branches and the caller gets no reply.
		if(getArgs().length == 1){
			Player toPlayer = Bukkit.getPlayer(getArgs()[0]);
			if(toPlayer == null){
				getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " + ChatColor.GRAY +  "This player is not on your current server.");
			} else {
				getPlayer().teleport(toPlayer.getLocation());
				getPlayer().sendMessage(ChatColor.BLUE + "Teleport " + '\u00BB' + " " + ChatColor.GRAY + "Teleported to " + ChatColor.YELLOW + toPlayer.getName() + ChatColor.GRAY + ".");
			}
		} else if(getArgs().length == 2){
			// Both lookups run before either null check, so when both names are missing only the
			// first-target error is shown.
			Player playerA = Bukkit.getPlayer(getArgs()[0]);
			Player playerB = Bukkit.getPlayer(getArgs()[1]);
			if(playerA == null){
				getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " +  ChatColor.GRAY + "First target player is not on your current server.");
			} else if (playerB == null){
				getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " +  ChatColor.GRAY + "Second target player is not on your current server.");
			} else 
			{
				playerA.teleport(playerB.getLocation());
				getPlayer().sendMessage(ChatColor.BLUE + "Teleport " + '\u00BB' + " " +  ChatColor.GRAY + "Teleported " + ChatColor.YELLOW +  playerA.getName() + ChatColor.GRAY + " to " + ChatColor.YELLOW + playerB.getName() + ChatColor.GRAY + ".");
			}
		} 
		
	}
}
