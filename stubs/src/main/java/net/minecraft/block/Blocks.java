// Stand-in for the host's Blocks class: the vanilla blocks the console host uses.
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");

    public static final Block AIR = register("air", new Block(new AbstractBlock.Properties()));

    /** Gives 15 on every side while powered. */
    public static final Block LEVER = register("lever", new Block(new AbstractBlock.Properties()) {
        @Override
        protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
            // Only the powered property is added here; Minecraft's lever also has a face and a
            // horizontal facing.
            builder.func_206894_a(POWERED);
        }

        @Override
        public boolean func_149744_f(BlockState state) {
            return true;
        }

        @Override
        public int func_180656_a(BlockState state, IBlockReader world, BlockPos pos, Direction side) {
            return state.func_177229_b(POWERED) ? 15 : 0;
        }
    });

    /**
     * This sign has no properties, while Minecraft's standing sign has rotation and waterlogged.
     */
    public static final Block OAK_SIGN = register("oak_sign", new Block(new AbstractBlock.Properties()) {
        @Override
        public boolean hasTileEntity(BlockState state) {
            return true;
        }

        @Override
        public TileEntity createTileEntity(BlockState state, IBlockReader world) {
            return new SignTileEntity();
        }
    });

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.entries.put("minecraft:" + name, block);
        return block;
    }
}
