/*
 * Ranks in ascending order, each with a display name, chat color and staff flag. The declaration
 * order matters, because User.compareRank compares ordinals.
 */
package me.telsarel.ranks;

import org.bukkit.ChatColor;

public enum UserRank {
	
	/**
	 * UserManager formats MEMBER chat without this name or color.
	 */
	MEMBER("Member", ChatColor.YELLOW, false),
	EMERALD("Emerald", ChatColor.GREEN, false),
	ENDER("Ender", ChatColor.DARK_PURPLE, false),
	ELITE("Elite", ChatColor.DARK_AQUA, false),
	YT("YT", ChatColor.GOLD, false),
	/**
	 * BUILDER is the first staff rank, and every constant from here to OWNER is staff.
	 */
	BUILDER("Builder", ChatColor.BLUE, true),
	TRAINEE("Trainee", ChatColor.LIGHT_PURPLE, true),
	MOD("Mod", ChatColor.DARK_PURPLE, true),
	SR_MOD("Sr.Mod", ChatColor.DARK_PURPLE, true),
	JR_DEV("Jr.Dev", ChatColor.RED, true),
	B_LEAD("BT Lead", ChatColor.BLUE, true),
	ADMIN("Admin", ChatColor.RED, true),
	DEV("Dev", ChatColor.RED, true),
	LEADER("Leader", ChatColor.DARK_RED, true),
	OWNER("Owner", ChatColor.DARK_RED, true);
	
	private String name;
	private ChatColor color;
	private boolean staff;
	
	private UserRank(final String name, final ChatColor color, final boolean staff) {
		this.name = name;
		this.color = color;
		this.staff = staff;
	}
	
	public ChatColor getColor() {
		return this.color;
	}
	
	public boolean isStaff() {
		return this.staff;
	}
	
	public String getName() {
		return this.name;
	}
}
