// Stand-in for the 1.8.8 chat packet: type 2 is the action bar.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent text;
	private final byte type;

	public PacketPlayOutChat(IChatBaseComponent text, byte type) {
		this.text = text;
		this.type = type;
	}

	@Override
	public String toString() {
		return (type == 2 ? "action bar: " : "chat: ") + text;
	}
}
