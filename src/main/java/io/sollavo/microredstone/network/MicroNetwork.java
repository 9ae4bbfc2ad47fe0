/*
 * Defines the mod's single network channel and registers its one message type on it. Client and
 * server accept each other only when both report protocol "1". Message ids are handed out in
 * registration order, so both sides must register in the same sequence.
 */
package io.sollavo.microredstone.network;

import io.sollavo.microredstone.MicroRedstone;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public final class MicroNetwork {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(MicroRedstone.MOD_ID, "main"),
            () -> PROTOCOL,
            clientVersion -> PROTOCOL.equals(clientVersion),
            serverVersion -> PROTOCOL.equals(serverVersion));

    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                ConfigureBlockPacket.class,
                ConfigureBlockPacket::encode,
                ConfigureBlockPacket::decode,
                ConfigureBlockPacket::handle);
    }

    private MicroNetwork() {
    }
}
