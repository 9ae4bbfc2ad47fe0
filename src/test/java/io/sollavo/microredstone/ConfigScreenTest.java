/*
 * Drives each micro block's configuration screen through the console host: a right click opens it,
 * then typing fills its one field, pressing its buttons acts on it, and the test checks what the
 * screen draws and what the world holds afterwards. A Save that the server accepts closes the
 * screen and sends back a status naming the stored value. Refused values bring a status giving the
 * allowed range. Cancel, a player out of reach or a player who may not build all leave the block
 * as it was. The last test encodes and decodes the configure packet directly.
 */
package io.sollavo.microredstone;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.sollavo.microredstone.network.ConfigureBlockPacket;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class ConfigScreenTest extends HostTest {
    /**
     * The labels screen() draws after the field, in order; screen() joins every drawn string with
     * " | ", so the suffix starts with that separator.
     */
    private static final String LOGIC_BUTTONS = " | AND | OR | NOT | Save | Cancel";

    @Test
    void screenShowsTheValueAndEditsIt() {
        // The bare give empties the main hand, so the right click below has no held item to fall
        // back on if the block passes it.
        run("give microredstone:micro_logic", "place 0 64 0", "give");
        assertEquals("screen: Micro Logic Gate | Value: AND, OR, NOT | [AND]" + LOGIC_BUTTONS, run("use 0 64 0", "screen"));
        assertEquals("screen: Micro Logic Gate | Value: AND, OR, NOT | [NOT]" + LOGIC_BUTTONS, run("press NOT"));
        // Seventy typed characters leave sixty-four in the field, the same cap past which the
        // packet refuses to encode.
        String typed = run("type " + repeat(70));
        assertTrue(typed.contains("[" + repeat(64) + "]"), typed);
        // Cancel closes the screen with no status, and the mode stays and, so nothing was sent.
        assertEquals("no screen open", run("type or", "press Cancel"));
        assertTrue(run("look 0 64 0").endsWith("mode=and] power 0"));
    }

    @Test
    void saveSendsThePacketAndTheServerApplies() {
        run("give microredstone:micro_logic", "place 0 64 0", "give microredstone:micro_timer", "place 1 64 0");
        run("give microredstone:wireless_redstone", "place 2 64 0", "give microredstone:sign_reader", "place 3 64 0", "give");
        assertEquals("no screen open\nstatus: Micro Logic: OR", run("use 0 64 0", "type or", "press Save"));
        // Out-of-range numbers are clamped rather than refused: 99 becomes the 40-tick maximum,
        // and channel 20 becomes 15.
        assertEquals("no screen open\nstatus: Micro Timer: 40 ticks", run("use 1 64 0", "type 99", "press Save"));
        assertEquals("no screen open\nstatus: Wireless Redstone: channel 15", run("use 2 64 0", "type 20", "press Save"));
        // The host trims the line and splits on runs of whitespace, so the field receives exactly
        // door.
        assertEquals("no screen open\nstatus: Sign Reader: keyword 'door'", run("use 3 64 0", "type  door ", "press Save"));
        assertTrue(run("look 1 64 0").contains("delay=40]"));
        assertTrue(run("look 2 64 0").contains("channel=15]"));
    }

    @Test
    void reopenedSignReaderScreenShowsTheServersKeyword() {
        run("give microredstone:sign_reader", "place 0 64 0", "give", "use 0 64 0", "type open", "press Save");
        assertTrue(run("use 0 64 0", "screen").contains("| [open] |"));
    }

    @Test
    void badValuesAreRefusedAndChangeNothing() {
        run("give microredstone:micro_logic", "place 0 64 0", "give microredstone:micro_timer", "place 1 64 0");
        run("give microredstone:wireless_redstone", "place 2 64 0", "give");
        // Values that do not parse are refused with a hint. 99999999999 exceeds the int range and
        // is refused, unlike the 20 that was clamped.
        assertTrue(run("use 0 64 0", "type xor", "press Save").endsWith("status: Use AND, OR, or NOT"));
        assertTrue(run("use 1 64 0", "type 8x", "press Save").endsWith("status: Use delay 2-40"));
        assertTrue(run("use 2 64 0", "type 99999999999", "press Save").endsWith("status: Use channel 0-15"));
        // A negative delay that parses is clamped up to the 2-tick minimum instead.
        assertTrue(run("use 1 64 0", "type -3", "press Save").endsWith("status: Micro Timer: 2 ticks"));
        assertTrue(run("look 0 64 0").contains("mode=and]"));
        assertTrue(run("look 2 64 0").contains("channel=0]"));
    }

    @Test
    void playersFartherThanEightBlocksOrNotAllowedToBuildChangeNothing() {
        run("give microredstone:micro_timer", "place 0 64 0", "give", "use 0 64 0");
        // From z 8.6 the block centre at z 0.5 is 8.1 away. The screen closes, but no status
        // returns and the delay stays 8.
        assertEquals("no screen open", run("tp 0.5 64.5 8.6", "type 20", "press Save"));
        assertTrue(run("look 0 64 0").contains("delay=8]"));
        // This Save and the last one both stand at z 8.4, 7.9 from the centre. Only allowEdit
        // differs, and only the last Save stores 20.
        Minecraft.func_71410_x().serverPlayer.allowEdit = false;
        assertEquals("no screen open", run("tp 0.5 64.5 8.4", "use 0 64 0", "type 20", "press Save"));
        assertTrue(run("look 0 64 0").contains("delay=8]"));
        Minecraft.func_71410_x().serverPlayer.allowEdit = true;
        assertEquals("no screen open\nstatus: Micro Timer: 20 ticks", run("use 0 64 0", "type 20", "press Save"));
    }

    @Test
    void packetRoundTripsThroughBytesWithinItsLimit() {
        PacketBuffer first = encode(new ConfigureBlockPacket(new BlockPos(1, -2, 3), "  Door  "));
        // Encoding leaves the position after the written bytes. Flip moves the limit there and the
        // position to zero, so decode reads what was written.
        first.buffer.flip();
        PacketBuffer second = encode(ConfigureBlockPacket.decode(first));
        // Re-encoding the decoded packet matches a packet built with plain Door, so the
        // surrounding spaces do not survive the round trip.
        assertArrayEquals(bytes(encode(new ConfigureBlockPacket(new BlockPos(1, -2, 3), "Door"))), bytes(second));
        assertThrows(RuntimeException.class, () -> encode(new ConfigureBlockPacket(new BlockPos(0, 0, 0), repeat(65))));
    }

    private static String repeat(int count) {
        return String.join("", Collections.nCopies(count, "x"));
    }

    private static PacketBuffer encode(ConfigureBlockPacket packet) {
        PacketBuffer buffer = new PacketBuffer(ByteBuffer.allocate(256));
        ConfigureBlockPacket.encode(packet, buffer);
        return buffer;
    }

    private static byte[] bytes(PacketBuffer buffer) {
        // Only bytes up to the write position are copied; the unwritten zeros of the 256-byte
        // array would otherwise enter the comparison.
        return Arrays.copyOf(buffer.buffer.array(), buffer.buffer.position());
    }
}
