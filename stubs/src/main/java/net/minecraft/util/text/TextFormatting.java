// Stand-in for the host's TextFormatting enum.
package net.minecraft.util.text;

public enum TextFormatting {
    GOLD, GRAY, GREEN
}
