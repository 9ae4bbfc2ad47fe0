/*
 * Acts as a repeating clock. While world.func_175640_z(pos) holds, placement and neighbour changes
 * call scheduleIfActive, which queues a callback DELAY later; each callback flips POWERED,
 * notifies the neighbours and queues the next callback. Once that condition is false, the
 * neighbour handler and the next callback both turn the output off and stop queuing, which ends
 * the chain. DELAY lives in the block state, and clicks pass it as text to TunerActions under the
 * key "timer".
 */
package io.sollavo.microredstone.block;

import io.sollavo.microredstone.client.ClientScreenOpener;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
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

public class MicroTimerBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
    public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");
    /**
     * The range 2 to 40 covers every entry of DELAYS as well as the default of 8.
     */
    public static final IntegerProperty DELAY = IntegerProperty.func_177719_a("delay", 2, 40);
    private static final int[] DELAYS = {2, 4, 8, 16, 20, 40};

    public MicroTimerBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(POWERED, false)
                .func_206870_a(DELAY, 8));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
            Hand hand, BlockRayTraceResult hit) {
        // The value is the delay as decimal text, for example "8" for a freshly placed timer.
        if (TunerActions.handle(world, pos, state, player, hand, "timer", Integer.toString(state.func_177229_b(DELAY)))) {
            return ActionResultType.SUCCESS;
        }
        if (world.field_72995_K) {
            ClientScreenOpener.open(world, pos);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // A timer placed beside a power source that is already on starts at once.
        if (!world.field_72995_K && !oldState.func_203425_a(this)) {
            scheduleIfActive(world, pos);
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block,
            BlockPos fromPos, boolean isMoving) {
        if (world.field_72995_K) {
            return;
        }
        // A neighbour update that arrives while powered queues a callback. When the power is gone
        // but the output is still on, the output is cleared here at once instead of waiting for a
        // callback.
        if (world.func_175640_z(pos)) {
            scheduleIfActive(world, pos);
        } else if (state.func_177229_b(POWERED)) {
            world.func_180501_a(pos, state.func_206870_a(POWERED, false), 3);
            notifyAllNeighbors(world, pos);
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Power was lost after this callback was queued: the output is switched off and nothing
        // new is queued, so the cycle stops.
        if (!world.func_175640_z(pos)) {
            if (state.func_177229_b(POWERED)) {
                world.func_180501_a(pos, state.func_206870_a(POWERED, false), 3);
            }
            return;
        }
        // Example with DELAY 8 under steady power: successive callbacks alternate POWERED between
        // true and false, giving 8 on and 8 off, a full period of 16.
        BlockState next = state.func_206870_a(POWERED, !state.func_177229_b(POWERED));
        world.func_180501_a(pos, next, 3);
        world.func_195593_d(pos, this);
        notifyAllNeighbors(world, pos);
        // Reads DELAY from next, which matches the current delay because only POWERED was changed.
        world.func_205220_G_().func_205360_a(pos, this, next.func_177229_b(DELAY));
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader level, BlockPos pos, Direction side) {
        // The same level on every side, including the facing side, unlike the logic gate.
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
        builder.func_206894_a(FACING, POWERED, DELAY);
    }

    private static void scheduleIfActive(World world, BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        // Re-reads the state from the world, so the current DELAY is used and nothing is queued if
        // the block has been replaced.
        if (world.func_175640_z(pos) && state.func_177230_c() instanceof MicroTimerBlock) {
            world.func_205220_G_().func_205360_a(pos, state.func_177230_c(), state.func_177229_b(DELAY));
        }
    }

    private static void notifyAllNeighbors(World world, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            // Covers only the six adjacent positions. Callers that also need the block itself
            // notified do that separately, as the callback does.
            world.func_195593_d(pos.func_177972_a(direction), world.func_180495_p(pos).func_177230_c());
        }
    }
}
