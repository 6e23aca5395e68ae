/*
 * Wraps a player together with a rank that is read from the database once, at construction, and
 * all later rank checks use that stored value.
 */
package me.telsarel.ranks;

import me.telsarel.RFCore;

import org.bukkit.entity.Player;

public class User {
	
	private Player player;
	private UserRank rank;
	RFCore plugin = RFCore.getPlugin(RFCore.class);
	
	public User(final Player player) {
		this.player = player;
		this.rank = RFCore.getInstance().getDatabaseManager().getRank(player);
	}
	
	/**
	 * True when this rank is declared at or after the given one in UserRank; for example, TRAINEE
	 * compared against BUILDER gives true.
	 */
	public boolean compareRank(final UserRank rank) {
		return (this.getRank().ordinal() >= rank.ordinal());
	}

	public Player getPlayer() {
		return player;
	}

	public UserRank getRank() {
		return rank;
	}
	
	public boolean isStaff() {
		return this.getRank().isStaff();
	}
}
