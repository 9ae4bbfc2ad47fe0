// Stand-in for the host's PacketBuffer class, over a JDK byte buffer.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import net.minecraft.util.math.BlockPos;

public class PacketBuffer {
    public final ByteBuffer buffer;

    public PacketBuffer(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Three ints here; Minecraft packs the position into one long.
     */
    public PacketBuffer func_179255_a(BlockPos pos) {
        buffer.putInt(pos.func_177958_n()).putInt(pos.func_177956_o()).putInt(pos.func_177952_p());
        return this;
    }

    public BlockPos func_179259_c() {
        return new BlockPos(buffer.getInt(), buffer.getInt(), buffer.getInt());
    }

    /**
     * An int length prefix here, where Minecraft writes a VarInt.
     */
    public PacketBuffer func_211400_a(String text, int maxLength) {
        byte[] bytes = checked(text, maxLength).getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length).put(bytes);
        return this;
    }

    public String func_150789_c(int maxLength) {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return checked(new String(bytes, StandardCharsets.UTF_8), maxLength);
    }

    private static String checked(String text, int maxLength) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too long (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }
}
