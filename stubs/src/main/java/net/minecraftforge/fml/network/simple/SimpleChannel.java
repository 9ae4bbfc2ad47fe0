// Stand-in for the host's SimpleChannel class: messages go through their bytes to the server twin.
package net.minecraftforge.fml.network.simple;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    public final Map<Integer, Message<?>> byIndex = new TreeMap<>();
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
        Message<MSG> message = new Message<>(index, type, encoder, decoder, handler);
        byIndex.put(index, message);
        byClass.put(type, message);
    }

    /**
     * No connection is crossed: the message is encoded, read back from the same buffer and handed
     * to its handler at once on the calling thread, where the game sends it to the server.
     */
    @SuppressWarnings("unchecked")
    public <MSG> void sendToServer(MSG message) {
        Message<MSG> sent = (Message<MSG>) byClass.get(message.getClass());
        // A fixed buffer of 32767 bytes, unlike the game's buffer, which grows as it is written.
        PacketBuffer buffer = new PacketBuffer(ByteBuffer.allocate(32767));
        buffer.buffer.put((byte) sent.index);
        sent.encoder.accept(message, buffer);
        buffer.buffer.flip();
        byIndex.get((int) buffer.buffer.get()).receive(buffer);
    }

    public static final class Message<MSG> {
        private final int index;
        public final Class<MSG> type;
        private final BiConsumer<MSG, PacketBuffer> encoder;
        private final Function<PacketBuffer, MSG> decoder;
        private final BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler;

        Message(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder,
                BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }

        private void receive(PacketBuffer buffer) {
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.func_71410_x().serverPlayer);
            handler.accept(decoder.apply(buffer), () -> context);
        }
    }
}
