/*
 * Drives the micro tuner through the console host. A sneaking right click copies a block's value
 * into the tuner's tag, a plain right click pastes it onto a block of the same kind, and the
 * tooltip shows usage and the stored value. store writes that tag directly, so pastes of values no
 * copy would make can be tested.
 */
package io.sollavo.microredstone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import org.junit.jupiter.api.Test;

class TunerTest extends HostTest {
    private static final String LOOK_TIMER = "0 64 0: microredstone:micro_timer[facing=south,powered=false,delay=";

    private void placeTimers() {
        run("give microredstone:micro_timer", "place 0 64 0", "place 2 64 0", "give microredstone:micro_tuner");
    }

    /**
     * Writes the main-hand stack's tag with the kind under Block and the raw text under Value.
     */
    private void store(String block, String value) {
        CompoundNBT tag = host.player.func_184614_ca().func_196082_o();
        tag.func_74778_a("Block", block);
        tag.func_74778_a("Value", value);
    }

    @Test
    void sneakClickCopiesOnceAndOpensNoScreen() {
        placeTimers();
        // The click runs for both the client and the server player, yet the copy message appears
        // once as a status and once in chat.
        assertEquals(LOOK_TIMER + "8] power 0\n"
                + "status: [Micro Tuner] Copied settings: timer = 8\n"
                + "chat: [Micro Tuner] Copied settings: timer = 8", run("sneak on", "use 0 64 0"));
        // A tuner click without sneaking does not open the timer's screen.
        assertEquals("no screen open", run("sneak off", "use 0 64 0", "screen"));
    }

    @Test
    void clickPastesOntoTheSameKindAndTheOutputFollows() {
        run("give microredstone:wireless_redstone", "place 0 64 0", "place 4 64 0", "lever -1 64 0 on");
        run("use 0 64 0", "type 5", "press Save", "give microredstone:micro_tuner", "sneak on", "use 0 64 0", "sneak off");
        // The transmitter was on channel 5 when copied, so the pasted block joins it and outputs
        // 15.
        assertTrue(run("use 4 64 0").endsWith("channel=5] power 15\n"
                + "status: [Micro Tuner] Applied settings: wireless = 5\n"
                + "chat: [Micro Tuner] Applied settings: wireless = 5"));
    }

    @Test
    void tooltipShowsUsageAndWhatIsStored() {
        placeTimers();
        String usage = "Shift-right click: copy block value\nRight click: paste into same block type";
        assertEquals(usage, run("tooltip"));
        assertEquals(usage + "\nStored: timer = 8", run("sneak on", "use 0 64 0", "tooltip"));
    }

    @Test
    void offHandTunerCopiesAndPastes() {
        run("give microredstone:micro_timer", "place 0 64 0", "place 2 64 0", "use 0 64 0", "type 20", "press Save");
        run("give microredstone:micro_tuner");
        ItemStack tuner = host.player.func_184614_ca();
        // The tuner moves to the off hand and the main hand is emptied. The block is still skipped
        // while sneaking, because the off hand holds something.
        host.player.func_184611_a(Hand.OFF_HAND, tuner);
        host.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        assertTrue(run("sneak on", "use 0 64 0").endsWith("Copied settings: timer = 20"));
        assertTrue(run("sneak off", "use 2 64 0").contains("delay=20]"));
    }

    @Test
    void pasteRefusesOtherKindsAndEmptyTunersAndClampsValues() {
        placeTimers();
        assertTrue(run("use 0 64 0").endsWith("status: Shift-right click a micro block to copy its value\n"
                + "chat: Shift-right click a micro block to copy its value"));
        run("give microredstone:micro_logic", "place 0 64 5", "give microredstone:micro_tuner", "sneak on", "use 0 64 0", "sneak off");
        assertTrue(run("use 0 64 5").endsWith("mode=and] power 0\nstatus: Tuner holds timer, not logic\nchat: Tuner holds timer, not logic"));

        // The cases run in order on the same blocks: 99 and 1 clamp to 40 and 2, x leaves the 2,
        // OR with spaces is trimmed, and xor leaves or.
        String[][] cases = {
            {"timer", "99", "0 64 0", "delay=40]"}, {"timer", "1", "0 64 0", "delay=2]"}, {"timer", "x", "0 64 0", "delay=2]"},
            {"logic", " OR ", "0 64 5", "mode=or]"}, {"logic", "xor", "0 64 5", "mode=or]"},
        };
        for (String[] each : cases) {
            store(each[0], each[1]);
            assertTrue(run("use " + each[2]).contains(each[3]), String.join(" ", each));
        }
        run("give microredstone:wireless_redstone", "place 5 64 0", "give microredstone:micro_tuner");
        // Channels clamp to 0 through 15. store puts spaces straight into the tag, unlike typed
        // commands, and the paste trims them.
        store("wireless", "-3");
        assertTrue(run("use 5 64 0").contains("channel=0]"));
        store("wireless", "16");
        assertTrue(run("use 5 64 0").contains("channel=15]"));
        run("give microredstone:sign_reader", "place 7 64 0", "give microredstone:micro_tuner");
        store("sign", "  door ");
        assertTrue(run("use 7 64 0").contains("{Keyword:\"door\"}"));
    }
}
