// Stand-in for the host's Mirror enum.
package net.minecraft.util;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** LEFT_RIGHT flips north and south, FRONT_BACK east and west. */
    public Rotation func_185800_a(Direction direction) {
        boolean flipped = this == LEFT_RIGHT ? direction.z != 0 : this == FRONT_BACK && direction.x != 0;
        return flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
