// Stand-in for the host's BlockItem class: places its block on the clicked face.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ActionResultType;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        context.func_195991_k().func_180501_a(context.func_195995_a().func_177972_a(context.hit.face),
                block.func_196258_a(new BlockItemUseContext(context)), 3);
        return ActionResultType.SUCCESS;
    }
}
