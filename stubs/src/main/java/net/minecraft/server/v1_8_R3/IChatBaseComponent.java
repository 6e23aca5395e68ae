// Stand-in for the 1.8.8 server's chat component type.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
