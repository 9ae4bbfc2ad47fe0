package io.sollavo.microredstone;

import host.ConsoleHost;

/**
 * Each test plays a fresh world through the console host, as a user would.
 */
abstract class HostTest {
    final ConsoleHost host;

    HostTest() {
        try {
            host = new ConsoleHost();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the commands in order and gives what the last one printed. */
    String run(String... commands) {
        String out = "";
        for (String command : commands) {
            out = host.run(command);
        }
        return out;
    }
}
