// Stand-in for the 1.8.8 title packet: a title, a subtitle or the title's times in ticks.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		/**
		 * The server's enum also has CLEAR and RESET, which are missing here.
		 */
		TITLE, SUBTITLE, TIMES
	}

	private final EnumTitleAction action;
	private IChatBaseComponent text;
	private int fadeIn, stay, fadeOut;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
		this.action = action;
		this.text = text;
	}

	public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
		action = EnumTitleAction.TIMES;
		this.fadeIn = fadeIn;
		this.stay = stay;
		this.fadeOut = fadeOut;
	}

	@Override
	public String toString() {
		return action == EnumTitleAction.TIMES ? "title times: " + fadeIn + "/" + stay + "/" + fadeOut
				: action.name().toLowerCase() + ": " + text;
	}
}
