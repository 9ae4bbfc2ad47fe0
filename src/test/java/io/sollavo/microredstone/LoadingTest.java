/*
 * Checks what constructing the host, which loads the mod, registers: each of the four blocks with
 * a block item of the same name, the single-stack tuner item, the sign reader's tile entity type,
 * and the configure packet as the first message on the mod's channel.
 */
package io.sollavo.microredstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.sollavo.microredstone.block.MicroLogicBlock;
import io.sollavo.microredstone.block.MicroTimerBlock;
import io.sollavo.microredstone.block.MicroTunerItem;
import io.sollavo.microredstone.block.SignReaderBlock;
import io.sollavo.microredstone.block.WirelessRedstoneBlock;
import io.sollavo.microredstone.network.ConfigureBlockPacket;

import net.minecraft.item.BlockItem;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends HostTest {
    @Test
    void loadingRegistersEveryEntryUnderTheModId() {
        assertTrue(MicroRedstone.MICRO_LOGIC.get() instanceof MicroLogicBlock);
        assertTrue(MicroRedstone.MICRO_TIMER.get() instanceof MicroTimerBlock);
        assertTrue(MicroRedstone.WIRELESS_REDSTONE.get() instanceof WirelessRedstoneBlock);
        assertTrue(MicroRedstone.SIGN_READER.get() instanceof SignReaderBlock);
        // The registry object resolves to the very instance the block registry holds under the
        // mod's name.
        assertSame(MicroRedstone.SIGN_READER.get(), ForgeRegistries.BLOCKS.entries.get("microredstone:sign_reader"));
        for (String block : new String[]{"micro_logic", "micro_timer", "wireless_redstone", "sign_reader"}) {
            assertTrue(ForgeRegistries.ITEMS.entries.get("microredstone:" + block) instanceof BlockItem, block);
        }
        assertTrue(MicroRedstone.MICRO_TUNER.get() instanceof MicroTunerItem);
        // Because the tuner stacks to one, the host's give command hands out a single tuner.
        assertEquals(1, MicroRedstone.MICRO_TUNER.get().maxStackSize);
        assertSame(MicroRedstone.SIGN_READER_TILE.get(), ForgeRegistries.TILE_ENTITIES.entries.get("microredstone:sign_reader"));
        // Index 0 means the configure packet is the first message registered on this channel.
        assertEquals(ConfigureBlockPacket.class,
                NetworkRegistry.CHANNELS.get("microredstone:main").byIndex.get(0).type);
    }
}
