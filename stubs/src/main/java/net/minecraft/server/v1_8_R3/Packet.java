// Stand-in for the 1.8.8 server's packet type; each stand-in packet says in toString what it shows.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
