// Stand-in for Bukkit's ChatColor: the codes the plug-in uses, each written as the section sign and its code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'), DARK_GRAY('8'), BLUE('9'), GREEN('a'),
	AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'),
	RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	public static String stripColor(String text) {
		// Unlike Bukkit, strips the sign together with whatever character follows it.
		return text.replaceAll("\u00A7.", "");
	}
}
