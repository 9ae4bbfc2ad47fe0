// Stand-in for the host's NetworkManager class; client and server share one process, so it carries nothing.
package net.minecraft.network;

public class NetworkManager {
}
