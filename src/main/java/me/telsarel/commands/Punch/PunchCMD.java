/*
 * Admin-only command that launches a named online player straight upward and tells them so. It is
 * refused outright when the server config marks this server as a games server, and that check runs
 * before the argument checks, so a games server rejects even a malformed call.
 */
package me.telsarel.commands.Punch;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class PunchCMD extends CMDBase {
	RFCore plugin = RFCore.getPlugin(RFCore.class);
	public PunchCMD() {
		super("punch", "punch <player>", new String[0], UserRank.ADMIN);
	}

	@Override
	public void runCMD() {
		// The type comparison ignores case, so a config value of "Games" blocks the command just
		// as "games" does.
		if(RFCore.getInstance().getServerConfig().getString("server.type").equalsIgnoreCase("games")){
			getPlayer().sendMessage(ChatColor.BLUE + "Permission " + '\u00BB' + " " + ChatColor.GRAY + "You cannot perform that command on this server.");
		} else if(getArgs().length < 1){
			getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " + ChatColor.GRAY + "Incorrect arguments. Correct arguments: /punch <player>.");
		} else if(getArgs().length > 1){
			getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " + ChatColor.GRAY + "Incorrect arguments. Correct arguments: /punch <player>.");
		} else {
			Player punched = Bukkit.getPlayer(getArgs()[0]);
			if(punched != null){
				// The velocity is 100 upward with zero horizontal parts, so the target flies up
				// and keeps its x and z position.
				punched.setVelocity(new Vector(0,100,0));
				punched.sendMessage(ChatColor.BLUE + "Punch " + '\u00BB' + " " + ChatColor.GRAY + "Whoosh!");
			} else {
				getPlayer().sendMessage(ChatColor.BLUE + "Error " + '\u00BB' + " " + ChatColor.YELLOW + getArgs()[0] + ChatColor.GRAY + " is not online.");
			}
		}
	}

}
