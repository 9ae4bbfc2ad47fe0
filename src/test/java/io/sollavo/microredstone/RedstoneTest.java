/*
 * Builds small circuits through the console host and reads block states and output power with
 * look. It covers how each micro block is oriented and how the gate, timer, wireless blocks and
 * sign reader react to levers and signs. It also checks that blocks update their neighbours
 * without holding each other on. Time passes only through tick, so delays are counted exactly.
 */
package io.sollavo.microredstone;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RedstoneTest extends HostTest {
    private void assertShows(String expected, String out) {
        assertTrue(out.contains(expected), out);
    }

    @Test
    void placedBlocksFaceThePlayerAndTurn() {
        run("face east");
        // With the player facing east, each block faces west, back toward the player. The defaults
        // are mode and, delay 8, channel 0 and keyword on.
        assertShows("micro_logic[facing=west,powered=false,mode=and] power 0", run("give microredstone:micro_logic", "place 0 64 0"));
        assertShows("micro_timer[facing=west,powered=false,delay=8]", run("give microredstone:micro_timer", "place 1 64 0"));
        assertShows("wireless_redstone[facing=west,powered=false,channel=0]", run("give microredstone:wireless_redstone", "place 2 64 0"));
        assertShows("sign_reader[facing=west,powered=false] power 0 tag {Keyword:\"on\"}", run("give microredstone:sign_reader", "place 3 64 0"));
        // Clockwise from west is north. A left_right mirror turns north into south, and front_back
        // leaves south alone because it swaps only east and west.
        assertShows("facing=north", run("rotate 0 64 0 clockwise_90"));
        assertShows("facing=south", run("mirror 0 64 0 left_right"));
        assertShows("facing=south", run("mirror 0 64 0 front_back"));
    }

    @Test
    void logicGateFollowsItsModeAndUpdatesNeighbours() {
        // Facing north: inputs west and east, NOT reads south; a wireless block north hears the output.
        run("face south", "give microredstone:micro_logic", "place 0 64 0", "give microredstone:wireless_redstone", "place 0 64 -1");
        // The gate faces north, so its inputs are at x -1 and x 1. AND gives 0 with one lever on
        // and 15 with both.
        assertShows("power 0", run("lever -1 64 0 on", "look 0 64 0"));
        assertShows("power 15", run("lever 1 64 0 on", "look 0 64 0"));
        assertShows("powered=true", run("look 0 64 -1"));
        assertShows("power 0", run("lever -1 64 0 off", "look 0 64 0"));
        assertShows("powered=false", run("look 0 64 -1"));
        run("use 0 64 0", "type or", "press Save");
        assertShows("mode=or] power 15", run("look 0 64 0"));
        assertShows("power 0", run("lever 1 64 0 off", "look 0 64 0"));
        // NOT reads the south side at z 1: empty gives 15, and a lever there gives 0.
        run("use 0 64 0", "type NOT", "press Save");
        assertShows("mode=not] power 15", run("look 0 64 0"));
        assertShows("power 0", run("lever 0 64 1 on", "look 0 64 0"));
        // Two OR gates side by side: neither powers its own inputs, so the pair lets go.
        run("give microredstone:micro_logic", "place 0 64 4", "place 1 64 4", "give");
        run("use 0 64 4", "type or", "press Save", "use 1 64 4", "type or", "press Save");
        // Each gate is the other's side input, yet both read 0 once the lever goes off, so neither
        // holds the other on.
        assertShows("power 0", run("lever -1 64 4 on", "lever -1 64 4 off", "look 0 64 4"));
        // Placed beside inputs that are already on, a gate starts on.
        assertShows("powered=true", run("lever 20 64 0 on", "lever 22 64 0 on", "give microredstone:micro_logic", "place 21 64 0"));
    }

    @Test
    void timerFlipsEveryDelayWhilePoweredAndStops() {
        run("give microredstone:micro_timer", "place 0 64 0", "lever 1 64 0 on");
        // With delay 8, the first flip comes on the eighth tick after power arrives (off after 7,
        // on after 8), then another comes every further 8 ticks.
        assertShows("powered=false", run("tick 7", "look 0 64 0"));
        assertShows("powered=true,delay=8] power 15", run("tick 1", "look 0 64 0"));
        assertShows("powered=false", run("tick 8", "look 0 64 0"));
        assertShows("powered=true", run("tick 8", "look 0 64 0"));
        assertShows("powered=false", run("lever 1 64 0 off", "look 0 64 0"));
        assertShows("powered=false", run("tick 40", "look 0 64 0"));
        // Placed beside a lever that is already on, it starts at once.
        assertShows("powered=true", run("lever 11 64 0 on", "place 10 64 0", "tick 8", "look 10 64 0"));
    }

    @Test
    void wirelessChannelFollowsItsTransmitter() {
        run("give microredstone:wireless_redstone", "place 0 64 0", "place 4 64 0", "place 6 64 0");
        run("use 6 64 0", "type 3", "press Save");
        run("lever -1 64 0 on");
        assertShows("power 15", run("look 4 64 0"));
        assertShows("channel=3] power 0", run("look 6 64 0"));
        assertShows("power 0", run("lever -1 64 0 off", "look 4 64 0"));
        run("lever -1 64 0 on", "break 0 64 0");
        assertShows("power 0", run("look 4 64 0"));
    }

    @Test
    void wirelessChannelDropsWhenTheTransmitterChangesChannel() {
        run("give microredstone:wireless_redstone", "place 0 64 0", "place 4 64 0", "place 6 64 0");
        run("use 6 64 0", "type 3", "press Save", "lever -1 64 0 on");
        run("use 0 64 0", "type 3", "press Save");
        assertShows("channel=0] power 0", run("look 4 64 0"));
        assertShows("channel=3] power 15", run("look 6 64 0"));
    }

    @Test
    void wirelessChannelReachesDistantNeighboursAndLetsGo() {
        // A gate beside a distant block hears the channel; two blocks side by side do not hold it on.
        run("face south", "give microredstone:micro_logic", "place 5 64 0", "give", "use 5 64 0", "type or", "press Save");
        run("give microredstone:wireless_redstone", "place 0 64 0", "place 4 64 0", "place 4 64 1");
        assertShows("powered=true", run("lever -1 64 0 on", "look 5 64 0"));
        // The block at 4 64 1 shares channel 0 with the one beside it, yet both fall to 0 once the
        // transmitter is off.
        assertShows("power 0", run("lever -1 64 0 off", "look 4 64 0"));
        assertShows("powered=false", run("look 5 64 0"));
        // Placed beside a lever that is already on, a block transmits at once.
        assertShows("power 15", run("lever 9 64 0 on", "place 10 64 0", "look 4 64 0"));
    }

    @Test
    void signReaderMatchesNeighbourSignsAndRescans() {
        run("give microredstone:sign_reader", "place 0 64 0");
        assertShows("powered=true] power 15", run("sign 1 64 0 hello|on", "look 0 64 0"));
        // Editing an existing sign sends no neighbour update. The reader keeps 15 for 19 ticks,
        // and only its rescan on the twentieth tick drops it.
        assertShows("power 15", run("sign 1 64 0 off", "tick 19", "look 0 64 0"));
        assertShows("power 0", run("tick 1", "look 0 64 0"));
        run("use 0 64 0", "type door", "press Save");
        assertShows("power 15 tag {Keyword:\"door\"}", run("sign 1 64 0 gate [door]", "tick 20", "look 0 64 0"));
    }

    @Test
    void signMatchingRules() {
        // The host trims and splits on whitespace, so TRUE and Door reach the sign without spaces.
        // on also accepts TRUE and 1, and brackets and case do not matter, but one and doors do
        // not match.
        String[][] cases = {
            {"on", " TRUE ", "15"}, {"on", "1", "15"}, {"on", "[On]", "15"}, {"on", "one", "0"}, {"on", "", "0"},
            {"door", " Door ", "15"}, {"door", "gate [DOOR]", "15"}, {"door", "true", "0"}, {"door", "doors", "0"},
        };
        run("give microredstone:sign_reader", "place 0 64 0");
        for (String[] each : cases) {
            run("use 0 64 0", "type " + each[0], "press Save");
            // The space after the number keeps power 1 from matching the start of power 15.
            assertShows("power " + each[2] + " ", run("sign 0 65 0 " + each[1], "tick 20", "look 0 64 0") + " ");
        }
    }
}
