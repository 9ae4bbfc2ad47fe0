// Stand-in for the host's ITooltipFlag interface.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
