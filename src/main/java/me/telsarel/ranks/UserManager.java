/*
 * Handles login, chat and join events for ranked players. On login it makes sure a database record
 * exists, loads the rank through User, and can refuse entry when the server is private. Chat lines
 * are reformatted to show a rank prefix, and each join shows a tab list, action bar and title.
 * VActionbar starts a repeating task that keeps reminding a vanished player of their state.
 */
package me.telsarel.ranks;

import java.sql.Connection;
import java.sql.SQLException;

import me.telsarel.RFCore;
import me.telsarel.commands.VanishCMD;
import me.telsarel.utilities.PlayerUtilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class UserManager implements Listener {
	
	public String host, database, username, password, table, table2;
	public Connection connection;
	int port;
	
	@EventHandler
	public void playerLogin(final PlayerLoginEvent event) {
		
		try {
			// Existence is checked by name, but the record is created with the UUID. This runs
			// before User is built, so a new player already has a record when the rank is read.
			if (!RFCore.getInstance().getDatabaseManager().exists(event.getPlayer().getName())) {
				RFCore.getInstance().getDatabaseManager().createPlayer(event.getPlayer().getUniqueId(), event.getPlayer());
			}
			final User user = new User(event.getPlayer());
			
			// Disallow only sets the login result, so the username and last-login updates below
			// still run for a refused player.
			if (RFCore.getInstance().getServerConfig().getBoolean("server.private") && !this.canJoinPrivate(user.getRank())) {
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + "" + ChatColor.UNDERLINE + "You do not have permission to join this server.");
			}
			
			RFCore.getInstance().getDatabaseManager().updateUsername(event.getPlayer());
			RFCore.getInstance().getDatabaseManager().updateLastLogin(event.getPlayer());
			
		} catch (SQLException e) {
			// A database failure is logged. A private server still checks the rank, which is MEMBER
			// when it cannot be read.
			e.printStackTrace();
			if (RFCore.getInstance().getServerConfig().getBoolean("server.private") && !this.canJoinPrivate(new User(event.getPlayer()).getRank())) {
				event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + "" + ChatColor.UNDERLINE + "You do not have permission to join this server.");
			}
		}
		
	}
	
	@EventHandler
	public void playerChat(final AsyncPlayerChatEvent event) {
		final User user = new User(event.getPlayer());
		
		// A MEMBER shows only the gray name, and %2$s is the format slot that Bukkit fills with
		// the message text.
		if (user.getRank() == UserRank.MEMBER) {
			event.setFormat(ChatColor.GRAY + event.getPlayer().getName() + ChatColor.DARK_GRAY + ": " + ChatColor.WHITE + "%2$s");
		} else {
			// Other ranks get an uppercased prefix in the rank color; for example, Sr.Mod becomes
			// [SR.MOD] in dark purple.
			event.setFormat(user.getRank().getColor().toString() + "[" + user.getRank().getName().toUpperCase() + "] " + ChatColor.GRAY + event.getPlayer().getName() + ChatColor.DARK_GRAY + ": " + ChatColor.WHITE + "%2$s");
		}
		
	}
	
	@EventHandler
	public void playerJoin(final PlayerJoinEvent event) {
		PlayerUtilities.sendTabList(event.getPlayer(), ChatColor.AQUA + "" + ChatColor.BOLD + "Reinforced\n",
				ChatColor.DARK_AQUA + " play.server.example  ");
		
		PlayerUtilities.showActionBar(event.getPlayer(),
				ChatColor.AQUA + "" + ChatColor.BOLD + "Welcome!");
		
		PlayerUtilities.showTitle(event.getPlayer(), 20, 100, 30, ChatColor.AQUA + "Welcome!", "Reinforced");
	}
	
	public Connection getConnection() {
		return connection;
	}
	
	public void setConnection(Connection connection) {
		this.connection = connection;
	}
	
	/**
	 * Repeats every 5 ticks, about four times a second, and stops once the player is outside
	 * VanishCMD.vanish or offline. The name passed to getPlugin must match the plugin's registered
	 * name.
	 */
	public static void VActionbar(Player player) {
		// Each call schedules its own timer, so calling it twice for one player runs two tasks
		// sending the same message.
		new BukkitRunnable() {
			
			@Override
			public void run() {
				if (VanishCMD.vanish.contains(player) && player.isOnline()) {
					
					String message = ChatColor.RED + "You are vanished to anyone who is not " + ChatColor.BLUE + "Trainee+" + ChatColor.RED + "!";
					PlayerUtilities.showActionBar(player, message);
				} else {
					cancel();
				}
			}
		}.runTaskTimer(Bukkit.getPluginManager().getPlugin("ReinforcedCore"), 5L, 5L);
	}
	
	private boolean canJoinPrivate(final UserRank rank) {
		// Excludes a fixed list of ranks instead of comparing ordinals, so YT and every staff rank
		// may join; for example, ELITE gives false and YT gives true.
		return !(rank == UserRank.MEMBER || rank == UserRank.EMERALD || rank == UserRank.ENDER || rank == UserRank.ELITE);
	}
}
