// Stand-in for the host's ActionResultType enum.
package net.minecraft.util;

public enum ActionResultType {
    SUCCESS, CONSUME, PASS
}
