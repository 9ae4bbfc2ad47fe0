// Stand-in for the host's BlockItemUseContext class.
package net.minecraft.item;

import net.minecraft.util.Direction;

public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(ItemUseContext context) {
        super(context.player, context.hand, context.hit);
    }

    /** The placing player's horizontal facing. */
    public Direction func_195992_f() {
        return player.facing;
    }
}
