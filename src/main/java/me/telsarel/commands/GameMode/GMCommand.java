/*
 * Toggles the sender's gamemode for the JR_DEV rank passed to CMDBase. It refuses on servers whose
 * configured server.type is "games", and otherwise switches creative to survival and every other
 * mode to creative. The confirmation message names the new mode.
 */
package me.telsarel.commands.GameMode;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;

public class GMCommand extends CMDBase {
	public GMCommand() {
		super("gm", "gm", new String[] {}, UserRank.JR_DEV);
	}

	@Override
	public void runCMD() {
	     // The comparison ignores case, so "Games" or "GAMES" also blocks the command.
	     if(RFCore.getInstance().getServerConfig().getString("server.type").equalsIgnoreCase("games")){
				getPlayer().sendMessage(ChatColor.BLUE + "Permission " + "»" + " " + ChatColor.GRAY + "You cannot perform that command on this server!");
				return;
			  }
	     else if (getArgs().length == 0) {
			// Creative is the only mode that goes to survival; the branches below send every other
			// mode to creative, so repeated use alternates survival and creative.
			if (getPlayer().getGameMode() == GameMode.CREATIVE) {
				getPlayer().setGameMode(GameMode.SURVIVAL);
				getPlayer().sendMessage(ChatColor.BLUE + "Gamemode " + "»" + " " + ChatColor.GRAY + "Your gamemode has been set to" + ChatColor.GREEN + " survival" + ChatColor.GRAY + ".");
			} else if (getPlayer().getGameMode() == GameMode.SURVIVAL) {
				getPlayer().setGameMode(GameMode.CREATIVE);
				getPlayer().sendMessage(ChatColor.BLUE + "Gamemode " + "»" + " " + ChatColor.GRAY + "Your gamemode has been set to" + ChatColor.GREEN + " creative" + ChatColor.GRAY + ".");
			} else if (getPlayer().getGameMode() == GameMode.SPECTATOR) {
				getPlayer().setGameMode(GameMode.CREATIVE);
				getPlayer().sendMessage(ChatColor.BLUE + "Gamemode " + "»" + " " + ChatColor.GRAY + "Your gamemode has been set to" + ChatColor.GREEN + " creative" + ChatColor.GRAY + ".");
			} else if (getPlayer().getGameMode() == GameMode.ADVENTURE) {
			getPlayer().setGameMode(GameMode.CREATIVE);
			getPlayer().sendMessage(ChatColor.BLUE + "Gamemode " + "»" + " " + ChatColor.GRAY + "Your gamemode has been set to" + ChatColor.GREEN + " creative" + ChatColor.GRAY + ".");
			}
		} 
}
}
