/*
 * Handles /setcrystals <player> <crystals> for the DEV rank passed to CMDBase. It checks the named
 * player exists in the database, resolves their UUID by name, then stores the second argument as
 * their crystal count. Any SQL failure is reported to the sender.
 */
package me.telsarel.commands.Crystals;

import java.sql.SQLException;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.ChatColor;

public class SetCrystalsCMD extends CMDBase {
	RFCore plugin = RFCore.getPlugin(RFCore.class);
	public SetCrystalsCMD() {
		super("setcrystals", "setcrystals <player> <crystals>", new String [] {}, UserRank.DEV);
	}
	
	@Override
	public void runCMD() {
		// Fewer than two arguments shows the usage; arguments past the second are ignored.
		if (getArgs().length < 2) {
			getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "Correct arguments: /" + getUsage() + ".");
			return;
		}
		String player = getArgs()[0];
		try {
		if(!RFCore.getInstance().getDatabaseManager().exists(player)) {
			getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "Player does not exist.");
			return;
		}
		// The amount is passed on as the typed text, so /setcrystals Steve 50 hands "50" to
		// updateCrystals for Steve's UUID.
		RFCore.getInstance().getDatabaseManager().updateCrystals(RFCore.getInstance().getDatabaseManager().getUUID(getArgs()[0]), getArgs()[1]);
		getPlayer().sendMessage(ChatColor.BLUE + "Crystals" + " » " + ChatColor.GRAY + "Set player "+ ChatColor.YELLOW + getArgs()[0]+ChatColor.GRAY+ "'s crystals to " + ChatColor.GREEN +getArgs()[1]+ChatColor.GRAY+ "." );
			} catch (SQLException e) {
			e.printStackTrace();
			getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "The crystals could not be set.");
		}
	}		 
}
