/*
 * Outputs full redstone while any of the six adjacent blocks is a sign with a line that matches
 * the keyword stored in this block's SignReaderTileEntity. updatePower runs on every neighbour
 * change and also from a callback that re-queues itself every RESCAN_DELAY, which catches sign
 * text edited without any neighbour update. Placement queues the first callback. Wherever the
 * keyword is looked up, it falls back to "on" when no reader tile entity is present.
 */
package io.sollavo.microredstone.block;

import io.sollavo.microredstone.client.ClientScreenOpener;

import java.util.Locale;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class SignReaderBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
    public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");
    /**
     * The interval between rescans in the polling loop started at placement.
     */
    private static final int RESCAN_DELAY = 20;
    private static final String[] KEYWORD_PRESETS = {"on", "open", "start", "run", "door"};

    public SignReaderBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(POWERED, false));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return new SignReaderTileEntity();
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
            Hand hand, BlockRayTraceResult hit) {
        SignReaderTileEntity reader = getReader(world, pos);
        // Falls back to "on" when no reader tile entity exists at pos, which matches the tile
        // entity's own default.
        String keyword = reader == null ? "on" : reader.getKeyword();
        if (TunerActions.handle(world, pos, state, player, hand, "sign", keyword)) {
            return ActionResultType.SUCCESS;
        }
        if (world.field_72995_K) {
            ClientScreenOpener.open(world, pos);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (!world.field_72995_K) {
            // Starts the rescan chain, which func_225534_a_ keeps going by re-queuing itself.
            world.func_205220_G_().func_205360_a(pos, this, RESCAN_DELAY);
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block,
            BlockPos fromPos, boolean isMoving) {
        if (!world.field_72995_K) {
            updatePower(world, pos, state);
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        updatePower(world, pos, state);
        // Re-queues on every call whatever the result, so polling continues even when no sign is
        // nearby.
        world.func_205220_G_().func_205360_a(pos, this, RESCAN_DELAY);
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader level, BlockPos pos, Direction side) {
        return state.func_177229_b(POWERED) ? 15 : 0;
    }

    @Override
    public boolean func_149744_f(BlockState state) {
        return true;
    }

    @Override
    public BlockState func_185499_a(BlockState state, Rotation rotation) {
        return state.func_206870_a(FACING, rotation.func_185831_a(state.func_177229_b(FACING)));
    }

    @Override
    public BlockState func_185471_a(BlockState state, Mirror mirror) {
        return state.func_185907_a(mirror.func_185800_a(state.func_177229_b(FACING)));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, POWERED);
    }

    private static void updatePower(World world, BlockPos pos, BlockState state) {
        SignReaderTileEntity reader = getReader(world, pos);
        String keyword = reader == null ? "on" : reader.getKeyword();
        boolean powered = readsAnyNeighborSign(world, pos, keyword);
        // Only a change writes the state and notifies the block and its six neighbours, so rescans
        // that find nothing new cause no updates.
        if (state.func_177229_b(POWERED) != powered) {
            world.func_180501_a(pos, state.func_206870_a(POWERED, powered), 3);
            world.func_195593_d(pos, state.func_177230_c());
            for (Direction direction : Direction.values()) {
                world.func_195593_d(pos.func_177972_a(direction), state.func_177230_c());
            }
        }
    }

    private static boolean readsAnyNeighborSign(World world, BlockPos pos, String keyword) {
        for (Direction direction : Direction.values()) {
            // Stops at the first matching sign; one matching sign among the six neighbours is
            // enough.
            if (readsTruthySign(world, pos.func_177972_a(direction), keyword)) {
                return true;
            }
        }
        return false;
    }

    private static boolean readsTruthySign(World world, BlockPos signPos, String keyword) {
        TileEntity tileEntity = world.func_175625_s(signPos);
        // A neighbour without a sign tile entity, including an empty position, counts as no match.
        if (!(tileEntity instanceof SignTileEntity)) {
            return false;
        }

        // The keyword goes through TuningHelper.normalized, while the sign text is lowercased and
        // trimmed, before the two are compared.
        String normalizedKeyword = TuningHelper.normalized(keyword);
        SignTileEntity sign = (SignTileEntity) tileEntity;
        // Reads four lines. A line matches when it equals the keyword or contains it in square
        // brackets. Example with the normalized keyword "open": "Open" and "gate [open] now"
        // match, but "open gate" does not.
        for (int line = 0; line < 4; line++) {
            String text = sign.func_212366_a(line).getString().toLowerCase(Locale.ROOT).trim();
            if (text.equals(normalizedKeyword) || text.contains("[" + normalizedKeyword + "]")) {
                return true;
            }
            // With the keyword "on", a line of "true" or "1" also matches, and "TRUE" counts as
            // well after lowercasing.
            if ("on".equals(normalizedKeyword) && (text.equals("true") || text.equals("1"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Package-private so other classes in the package can share it; returns null when the tile
     * entity is missing or of another type.
     */
    static SignReaderTileEntity getReader(World world, BlockPos pos) {
        TileEntity tileEntity = world.func_175625_s(pos);
        return tileEntity instanceof SignReaderTileEntity ? (SignReaderTileEntity) tileEntity : null;
    }
}
