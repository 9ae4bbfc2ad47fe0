/*
 * Implements a horizontal logic gate whose MODE cycles through AND, OR and NOT. Neighbour changes
 * and first placement call refreshOutput, which reads redstone from two directions derived from
 * FACING (AND, OR) or from facing.func_176734_d() (NOT), stores the result in POWERED and then
 * notifies the block and its six neighbours. The output method turns POWERED into 15 or 0 but
 * gives 0 on the sides the current mode reads. A click is first offered to TunerActions with the
 * key "logic" and the mode name, and falls back to the screen opener only if TunerActions does not
 * take it.
 */
package io.sollavo.microredstone.block;

import io.sollavo.microredstone.client.ClientScreenOpener;

import java.util.Locale;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class MicroLogicBlock extends Block {
    public static final DirectionProperty FACING = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
    public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");
    public static final EnumProperty<LogicMode> MODE = EnumProperty.func_177709_a("mode", LogicMode.class);

    public MicroLogicBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Default state: NORTH, unpowered, AND. Placement replaces only FACING, so every new gate
        // starts in AND mode with its output off until the first refresh.
        func_180632_j(field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(POWERED, false)
                .func_206870_a(MODE, LogicMode.AND));
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        return func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player,
            Hand hand, BlockRayTraceResult hit) {
        // The tuner gets the click first, with the mode as lowercase text such as "or"; when it
        // handles the click, no screen opens.
        if (TunerActions.handle(world, pos, state, player, hand, "logic", state.func_177229_b(MODE).func_176610_l())) {
            return ActionResultType.SUCCESS;
        }
        if (world.field_72995_K) {
            ClientScreenOpener.open(world, pos);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
        // A gate placed beside inputs that are already on starts with the right output.
        if (!oldState.func_203425_a(this)) {
            refreshOutput(world, pos);
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block,
            BlockPos fromPos, boolean isMoving) {
        // Re-evaluates on every neighbour update. Because refreshOutput writes and notifies only
        // when the result changes, the notifications it sends cannot loop back indefinitely.
        refreshOutput(world, pos);
    }

    @Override
    public int func_180656_a(BlockState state, IBlockReader level, BlockPos pos, Direction side) {
        // Same level on every side except those the mode reads, so the output cannot feed its own
        // inputs. side points from the reader to this block.
        Direction facing = state.func_177229_b(FACING);
        // Example: in AND or OR mode, readers in the two side directions get 0 and readers on the
        // front, back, top or bottom get 15 while POWERED. In NOT mode, only side == facing is
        // masked.
        boolean input = state.func_177229_b(MODE) == LogicMode.NOT ? side == facing
                : side == facing.func_176735_f() || side == facing.func_176746_e();
        return state.func_177229_b(POWERED) && !input ? 15 : 0;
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
        builder.func_206894_a(FACING, POWERED, MODE);
    }

    private static void refreshOutput(World world, BlockPos pos) {
        // Nothing is evaluated when world.field_72995_K is set, so POWERED is written only from
        // the other side.
        if (world.field_72995_K) {
            return;
        }

        BlockState state = world.func_180495_p(pos);
        // The block may have been replaced before this runs; without this check, reading FACING or
        // MODE from a foreign state would fail.
        if (!(state.func_177230_c() instanceof MicroLogicBlock)) {
            return;
        }

        boolean output = evaluate(world, pos, state);
        // Only a changed result is written. The block itself and all six adjacent positions are
        // then notified, so wires and gates touching any face see the new level, while an
        // unchanged result causes no further updates.
        if (state.func_177229_b(POWERED) != output) {
            world.func_180501_a(pos, state.func_206870_a(POWERED, output), 3);
            world.func_195593_d(pos, state.func_177230_c());
            for (Direction direction : Direction.values()) {
                world.func_195593_d(pos.func_177972_a(direction), state.func_177230_c());
            }
        }
    }

    private static boolean evaluate(World world, BlockPos pos, BlockState state) {
        Direction facing = state.func_177229_b(FACING);
        boolean left = hasInput(world, pos, facing.func_176735_f());
        boolean right = hasInput(world, pos, facing.func_176746_e());

        // left and right are computed for every mode. NOT ignores them and inverts a third input,
        // so a NOT gate with nothing behind it outputs true.
        switch (state.func_177229_b(MODE)) {
            case AND:
                return left && right;
            case OR:
                return left || right;
            case NOT:
                return !hasInput(world, pos, facing.func_176734_d());
            default:
                return false;
        }
    }

    private static boolean hasInput(World world, BlockPos pos, Direction direction) {
        // Any level above 0 counts as on, so a neighbour at strength 1 has the same effect as one
        // at 15. The same direction is used both to find the neighbour and for the level query.
        return world.func_175651_c(pos.func_177972_a(direction), direction) > 0;
    }

    public enum LogicMode implements IStringSerializable {
        AND, OR, NOT;

        public LogicMode next() {
            LogicMode[] values = values();
            // Wraps with modulo: AND to OR, OR to NOT, NOT back to AND. A constant added to the
            // enum joins the cycle automatically.
            return values[(ordinal() + 1) % values.length];
        }

        @Override
        public String func_176610_l() {
            // The lowercase name is also the value handed to TunerActions on click, so NOT becomes
            // "not".
            return name().toLowerCase(Locale.ROOT);
        }
    }
}
