// Stand-in for the host's IStringSerializable interface.
package net.minecraft.util;

public interface IStringSerializable {
    String func_176610_l();
}
