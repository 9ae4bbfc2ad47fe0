// Stand-in for the host's BlockRayTraceResult class: the clicked block and face.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult {
    public final BlockPos pos;
    public final Direction face;

    public BlockRayTraceResult(BlockPos pos, Direction face) {
        this.pos = pos;
        this.face = face;
    }
}
