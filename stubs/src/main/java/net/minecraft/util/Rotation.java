// Stand-in for the host's Rotation enum.
package net.minecraft.util;

public enum Rotation {
    NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

    public Direction func_185831_a(Direction direction) {
        if (direction.y != 0) {
            return direction;
        }
        for (int turn = 0; turn < ordinal(); turn++) {
            direction = direction.func_176746_e();
        }
        return direction;
    }
}
