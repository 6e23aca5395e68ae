/*
 * Tells a DEV, or any higher rank, which database the plug-in points at, using its host, port and
 * database fields, and whether its connection is open; CommandsTest expects "localhost:3306/test
 * is open".
 */
package me.telsarel.commands.DBCmd;

import java.sql.SQLException;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import org.bukkit.ChatColor;

public class DBCMD extends CMDBase {
	public DBCMD() {
		super("db", "db", new String[0], UserRank.DEV);
	}

	@Override
	public void runCMD() {
		RFCore plugin = RFCore.getInstance();
		boolean open;
		try {
			// The null check comes first, so a missing connection reports closed without calling
			// isClosed, and a SQLException from isClosed also counts as closed.
			open = plugin.getConnection() != null && !plugin.getConnection().isClosed();
		} catch (SQLException e) {
			open = false;
		}
		getPlayer().sendMessage(ChatColor.BLUE + "Database " + '\u00BB' + " " + ChatColor.YELLOW + plugin.host + ":"
				+ plugin.port + "/" + plugin.database + ChatColor.GRAY + " is "
				+ (open ? ChatColor.GREEN + "open" : ChatColor.RED + "closed") + ChatColor.GRAY + ".");
	}
}
