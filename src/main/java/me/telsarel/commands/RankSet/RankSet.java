/*
 * Lets a DEV change a stored player's rank by name. The arguments are counted, the rank is looked
 * up among the UserRank constants, and then the player's record is checked and updated through
 * DatabaseManager.
 */
package me.telsarel.commands.RankSet;

import java.sql.SQLException;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.ChatColor;

public class RankSet extends CMDBase {
	public RankSet() {
		super("rankset", "rankset <player> <rank>", new String[] {}, UserRank.DEV);
	}

	@Override
	public void runCMD() {
		// Only the first two arguments are used; anything after them is ignored.
		if (getArgs().length < 2) {
			getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "Correct arguments: /" + getUsage() + ".");
			return;
		}
		// A rank is named by its constant or its display name, in any case.
		UserRank rank = null;
		// The loop has no break, so if several constants match, the last in declaration order
		// wins; "sr.mod" matches the display name Sr.Mod and gives SR_MOD.
		for (UserRank each : UserRank.values()) {
			if (each.name().equalsIgnoreCase(getArgs()[1]) || each.getName().equalsIgnoreCase(getArgs()[1])) {
				rank = each;
			}
		}
		try {
			// The player is found by the name stored in the database, so they must have logged in
			// once; an unknown player is reported even when the rank is unknown too.
			if (!RFCore.getInstance().getDatabaseManager().exists(getArgs()[0])) {
				getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "Player does not exist.");
			} else if (rank == null) {
				getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "Rank does not exist.");
			} else {
				RFCore.getInstance().getDatabaseManager().setRank(getArgs()[0], rank);
				getPlayer().sendMessage(ChatColor.BLUE + "Rank » " + ChatColor.GRAY + "Set player " + ChatColor.YELLOW + getArgs()[0]
						+ ChatColor.GRAY + "'s rank to " + rank.getColor() + rank.getName() + ChatColor.GRAY + ".");
			}
		} catch (SQLException e) {
			e.printStackTrace();
			getPlayer().sendMessage(ChatColor.BLUE + "Error » " + ChatColor.GRAY + "The rank could not be set.");
		}
	}
}
