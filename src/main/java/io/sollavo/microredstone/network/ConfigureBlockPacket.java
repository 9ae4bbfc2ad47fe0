/*
 * Carries a block position and a text value from the configuration screen to the server and
 * applies it there. The constructor trims the value, so both the sending and the decoding side
 * hold trimmed text, and the text is written and read with a 64-character limit. On the server,
 * handle defers the work to the main thread and drops requests from players who are out of reach
 * or not allowed to edit that position. It then lets apply change the block according to its type
 * and echoes the result to the player's action bar.
 */
package io.sollavo.microredstone.network;

import io.sollavo.microredstone.block.MicroLogicBlock;
import io.sollavo.microredstone.block.MicroTimerBlock;
import io.sollavo.microredstone.block.SignReaderBlock;
import io.sollavo.microredstone.block.SignReaderTileEntity;
import io.sollavo.microredstone.block.WirelessRedstoneBlock;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class ConfigureBlockPacket {
    private final BlockPos pos;
    private final String value;

    /**
     * A null value becomes an empty string. For logic, timer and wireless blocks that fails every
     * parse and yields the usage hint.
     */
    public ConfigureBlockPacket(BlockPos pos, String value) {
        this.pos = pos;
        this.value = value == null ? "" : value.trim();
    }

    public static void encode(ConfigureBlockPacket packet, PacketBuffer buffer) {
        buffer.func_179255_a(packet.pos);
        buffer.func_211400_a(packet.value, 64);
    }

    public static ConfigureBlockPacket decode(PacketBuffer buffer) {
        // Decoding goes back through the constructor, so the received text is trimmed again before
        // use.
        return new ConfigureBlockPacket(buffer.func_179259_c(), buffer.func_150789_c(64));
    }

    public static void handle(ConfigureBlockPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // World changes are queued onto the server thread, while the packet is marked handled at
        // once, before that work runs.
        context.enqueueWork(() -> {
            // The squared-distance test below means a player offset (6,4,4) from the block centre
            // gives 36+16+16=68, which is above 64, so the request is ignored.
            ServerPlayerEntity player = context.getSender();
            // Ignore requests from players farther than 8 blocks from the block center
            if (player == null || player.func_70092_e(packet.pos.func_177958_n() + 0.5, packet.pos.func_177956_o() + 0.5,
                    packet.pos.func_177952_p() + 0.5) > 64.0) {
                return;
            }

            ServerWorld world = player.func_71121_q();
            // Players who may not build there (spectators, adventure mode, protected areas) change
            // nothing either.
            if (!player.func_175142_cm() || !world.func_175660_a(player, packet.pos)) {
                return;
            }

            BlockState state = world.func_180495_p(packet.pos);
            Block block = state.func_177230_c();
            String applied = apply(world, packet.pos, state, block, packet.value);
            // An empty result means the block is not a supported type or lacks its reader, so the
            // player gets no message.
            if (!applied.isEmpty()) {
                player.func_146105_b(new StringTextComponent(applied), true);
            }
        });
        context.setPacketHandled(true);
    }

    /**
     * Returns the text for the player: a confirmation after a change, a usage hint when the text
     * does not parse (the block is left untouched), or an empty string otherwise.
     */
    private static String apply(ServerWorld world, BlockPos pos, BlockState state, Block block, String value) {
        if (block instanceof MicroLogicBlock) {
            MicroLogicBlock.LogicMode mode = parseMode(value);
            if (mode == null) {
                return "Use AND, OR, or NOT";
            }
            // Flag 3 both triggers block updates and sends the change to clients. The block's own
            // neighbour-changed handler is then called with the freshly read state and its own
            // position as the source, so it recomputes its output under the new setting.
            world.func_180501_a(pos, state.func_206870_a(MicroLogicBlock.MODE, mode), 3);
            block.func_220069_a(world.func_180495_p(pos), world, pos, block, pos, false);
            return "Micro Logic: " + mode.func_176610_l().toUpperCase(Locale.ROOT);
        }

        if (block instanceof MicroTimerBlock) {
            Integer delay = parseInt(value);
            if (delay == null) {
                return "Use delay 2-40";
            }
            // Out-of-range numbers are clamped rather than rejected: 100 becomes 40 and 1 becomes
            // 2, and the message reports the clamped value.
            int clamped = clamp(delay, 2, 40);
            world.func_180501_a(pos, state.func_206870_a(MicroTimerBlock.DELAY, clamped), 3);
            block.func_220069_a(world.func_180495_p(pos), world, pos, block, pos, false);
            return "Micro Timer: " + clamped + " ticks";
        }

        if (block instanceof WirelessRedstoneBlock) {
            Integer channel = parseInt(value);
            if (channel == null) {
                return "Use channel 0-15";
            }
            // A channel of 20 becomes 15 and -1 becomes 0.
            int clamped = clamp(channel, 0, 15);
            world.func_180501_a(pos, state.func_206870_a(WirelessRedstoneBlock.CHANNEL, clamped), 3);
            block.func_220069_a(world.func_180495_p(pos), world, pos, block, pos, false);
            return "Wireless Redstone: channel " + clamped;
        }

        if (block instanceof SignReaderBlock) {
            TileEntity tileEntity = world.func_175625_s(pos);
            if (tileEntity instanceof SignReaderTileEntity) {
                SignReaderTileEntity reader = (SignReaderTileEntity) tileEntity;
                reader.setKeyword(value);
                // No block state changes for a sign reader, so the state read at the start is
                // passed to the update.
                block.func_220069_a(state, world, pos, block, pos, false);
                // The message reads the keyword back from the tile entity rather than echoing the
                // sent text.
                return "Sign Reader: keyword '" + reader.getKeyword() + "'";
            }
        }

        return "";
    }

    private static MicroLogicBlock.LogicMode parseMode(String value) {
        // Each mode's serialized name is compared with the lower-cased input, so "and", "And" and
        // "AND" all select the same mode; with no match the method returns null.
        String normalized = value.trim().toLowerCase(Locale.ROOT);
        for (MicroLogicBlock.LogicMode mode : MicroLogicBlock.LogicMode.values()) {
            if (mode.func_176610_l().equals(normalized)) {
                return mode;
            }
        }
        return null;
    }

    private static Integer parseInt(String value) {
        try {
            // Integer.valueOf accepts a leading sign, so "+8" parses. Letters, decimals or values
            // outside the int range throw, which becomes null and then the usage hint.
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
