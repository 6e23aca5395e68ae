/*
 * Toggles whether the sender is vanished, using the database value, stored as the text "true" or
 * "false", as the current state. Vanishing hides the sender from online players who fail the
 * TRAINEE rank check and adds them to the static vanish list; unvanishing removes them and shows
 * them to every online player. Both paths refresh the sender's action bar and then save the new
 * state.
 */
package me.telsarel.commands;

import java.sql.SQLException;
import java.util.ArrayList;

import me.telsarel.RFCore;
import me.telsarel.ranks.User;
import me.telsarel.ranks.UserManager;
import me.telsarel.ranks.UserRank;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class VanishCMD extends CMDBase {

	/**
	 * Reassigned for each online player inside the loop and shared across calls of this executor.
	 */
	private User user;
	/**
	 * Static, so the list of vanished players is shared across every executor instance.
	 */
	public static ArrayList<Player> vanish = new ArrayList<Player>();

	public VanishCMD() {
		super("vanish", "vanish", new String[] { "v" }, UserRank.TRAINEE);
	}

	@Override
	public void runCMD() {
		// If the stored value is neither "true" nor "false", neither branch runs and nothing
		// changes.
		if (RFCore.getInstance().getDatabaseManager().getVanished(getPlayer().getUniqueId().toString()).equalsIgnoreCase("false")) {
			vanish.add(getPlayer());
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				user = new User(pl);
				// Players for whom compareRank(TRAINEE) is false have the sender hidden; the rest
				// can still see them.
				if (!user.compareRank(UserRank.TRAINEE)) {
					// Affects only players online now.
					pl.hidePlayer(getPlayer());
				}
			}
			getPlayer().sendMessage(ChatColor.BLUE + "Vanish " + "\u00bb" + " " + ChatColor.GRAY + "You have vanished. Anyone who is not " + ChatColor.BLUE + "TRAINEE+" + ChatColor.GRAY + " will be unable to see you.");
			UserManager.VActionbar(getPlayer());
		    try {
		        RFCore.getInstance().getDatabaseManager().setVanished(getPlayer().getName(), "true");
		      } catch (SQLException e) {
		        // If saving fails, the list and visibility have already changed while the stored
		        // value has not, so the next use takes this same branch again.
		        e.printStackTrace();
		      }
			
		} else if (RFCore.getInstance().getDatabaseManager().getVanished(getPlayer().getUniqueId().toString()).equalsIgnoreCase("true")) {
			vanish.remove(getPlayer());
			for (Player pl : Bukkit.getServer().getOnlinePlayers()) {
				// Shown to every online player, including those who could already see the sender.
				pl.showPlayer(getPlayer());
			}
			getPlayer().sendMessage(ChatColor.BLUE + "Vanish " + "\u00bb" + " " + ChatColor.GRAY + "You are no longer vanished.");
			UserManager.VActionbar(getPlayer());
		    try {
		        RFCore.getInstance().getDatabaseManager().setVanished(getPlayer().getName(), "false");
		      } catch (SQLException e) {
		        e.printStackTrace();
		      }
		}
	}
}
