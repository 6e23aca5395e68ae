/*
 * Member command that flips a stored messaging flag between the strings "true" and "false" through
 * the plugin's database manager, then confirms the new state to the player.
 */
package me.telsarel.commands.prefs;

import java.sql.SQLException;

import me.telsarel.RFCore;
import me.telsarel.commands.CMDBase;
import me.telsarel.ranks.UserRank;

import net.md_5.bungee.api.ChatColor;

/**
 * Toggles the player's private messaging status.
 */
public class Messaging extends CMDBase {
    RFCore plugin = RFCore.getPlugin(RFCore.class);

    public Messaging() {
        super("msgstatus", "msgstatus", new String[0], UserRank.MEMBER);
    }


    @Override
    public void runCMD() {
        // A stored value other than "true" or "false", ignoring case, matches neither branch, so
        // nothing is written and the player gets no reply.
        if (RFCore.getInstance().getDatabaseManager().getMessaging(getPlayer().getUniqueId().toString()).equalsIgnoreCase("false")) {
            try {
                // The confirmation follows the write inside the try, so a SQLException skips it
                // and only a stack trace is printed.
                RFCore.getInstance().getDatabaseManager().setMessaging(getPlayer().getName(), "true");
                getPlayer().sendMessage(ChatColor.YELLOW + "You've set your messaging status to " + ChatColor.GREEN + "enabled" + ChatColor.YELLOW + ".");
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else if (RFCore.getInstance().getDatabaseManager().getMessaging(getPlayer().getUniqueId().toString()).equalsIgnoreCase("true")) {
            try {
                RFCore.getInstance().getDatabaseManager().setMessaging(getPlayer().getName(), "false");
                getPlayer().sendMessage(ChatColor.YELLOW + "You've set your messaging status to " + ChatColor.RED + "disabled" + ChatColor.YELLOW + ".");
            } catch (SQLException e) {
                e.printStackTrace();
            }

        }
    }

}
