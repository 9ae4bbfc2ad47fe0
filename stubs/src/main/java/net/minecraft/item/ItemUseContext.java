// Stand-in for the host's ItemUseContext class.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    public World func_195991_k() {
        return player.field_70170_p;
    }

    public BlockPos func_195995_a() {
        return hit.pos;
    }

    public PlayerEntity func_195999_j() {
        return player;
    }

    /**
     * Reads the hand on each call; Minecraft's context keeps the stack held when it was made.
     */
    public ItemStack func_195996_i() {
        return player.func_184586_b(hand);
    }
}
