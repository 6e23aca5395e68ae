// Stand-in for the 1.8.8 tab list packet: the constructor takes the header, the footer is field b.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private final IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	@Override
	public String toString() {
		return "tab list header: " + a + "\ntab list footer: " + b;
	}
}
