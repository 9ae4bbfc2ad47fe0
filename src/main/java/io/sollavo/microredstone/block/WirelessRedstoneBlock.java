package io.sollavo.microredstone.block;

import io.sollavo.microredstone.client.ClientScreenOpener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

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

/**
 * While any transmitter on a channel is powered, every block on that channel in the same world
 * emits 15.
 */
public class WirelessRedstoneBlock extends Block {
	public static final DirectionProperty FACING = DirectionProperty.func_177712_a("facing", Direction.Plane.HORIZONTAL);
	public static final BooleanProperty POWERED = BooleanProperty.func_177716_a("powered");
	public static final IntegerProperty CHANNEL = IntegerProperty.func_177719_a("channel", 0, 15);
	// Positions of powered transmitters, per world and channel
	private static final Map<World, Map<Integer, Set<BlockPos>>> POWERED_BY_WORLD = new WeakHashMap<>();
	// Positions of all wireless blocks, per world, so a channel change reaches distant blocks' neighbours
	private static final Map<World, Set<BlockPos>> BLOCKS_BY_WORLD = new WeakHashMap<>();

	public WirelessRedstoneBlock(AbstractBlock.Properties properties) {
		super(properties);
		func_180632_j(field_176227_L.func_177621_b()
				.func_206870_a(FACING, Direction.NORTH)
				.func_206870_a(POWERED, false)
				.func_206870_a(CHANNEL, 0));
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Faces toward the placing player.
		return func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
	}

	@Override
	public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
		// A held tuner takes priority. Without one, only the client opens the channel screen.
		if (TunerActions.handle(world, pos, state, player, hand, "wireless", Integer.toString(state.func_177229_b(CHANNEL)))) {
			return ActionResultType.SUCCESS;
		}

		if (world.field_72995_K) {
			ClientScreenOpener.open(world, pos);
		}

		return ActionResultType.SUCCESS;
	}

	@Override
	public void func_220082_b(BlockState state, World world, BlockPos pos, BlockState oldState, boolean isMoving) {
		// Known from placement on, so a channel change reaches its neighbours; placed beside a power
		// source that is already on, it transmits at once.
		if (!world.field_72995_K && !oldState.func_203425_a(this)) {
			BLOCKS_BY_WORLD.computeIfAbsent(world, ignored -> new HashSet<>()).add(pos.func_185334_h());
			refresh(world, pos);
		}
	}

	@Override
	public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
		refresh(world, pos);
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState newState, boolean isMoving) {
		// Drops the registration when the block is removed or its channel changes. A change to
		// facing or powered alone keeps it. After a tuner paste, the neighbour update re-registers
		// the block on the new channel.
		if (!state.func_203425_a(newState.func_177230_c())
				|| !state.func_177229_b(CHANNEL).equals(newState.func_177229_b(CHANNEL))) {
			unregister(world, pos, state);
		}
		if (!state.func_203425_a(newState.func_177230_c())) {
			BLOCKS_BY_WORLD.getOrDefault(world, new HashSet<>()).remove(pos);
		}

		super.func_196243_a(state, world, pos, newState, isMoving);
	}

	@Override
	public int func_180656_a(BlockState state, IBlockReader level, BlockPos pos, Direction side) {
		// Readers that are not a World cannot see the registry, so they get no power. Output is
		// the same on every side but toward a block on the same channel.
		if (!(level instanceof World)) {
			return 0;
		}
		// Two blocks on one channel cannot hold it on by powering each other. side points from
		// the reader to this block.
		BlockState reader = level.func_180495_p(pos.func_177972_a(side.func_176734_d()));
		if (reader.func_177230_c() instanceof WirelessRedstoneBlock && reader.func_177229_b(CHANNEL).equals(state.func_177229_b(CHANNEL))) {
			return 0;
		}

		return hasPoweredChannel((World) level, state.func_177229_b(CHANNEL)) ? 15 : 0;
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
		builder.func_206894_a(FACING, POWERED, CHANNEL);
	}

	private static void refresh(World world, BlockPos pos) {
		if (world.field_72995_K) {
			return;
		}

		BlockState state = world.func_180495_p(pos);
		if (!(state.func_177230_c() instanceof WirelessRedstoneBlock)) {
			return;
		}

		// Power comes from this block's neighbours.
		boolean powered = world.func_175640_z(pos);
		if (powered) {
			register(world, pos, state);
		} else {
			unregister(world, pos, state);
		}

		if (state.func_177229_b(POWERED) != powered) {
			// Writes and notifies only on change: the updates reach this block again, so updating
			// every time would never end.
			world.func_180501_a(pos, state.func_206870_a(POWERED, powered), 3);
			// Updates this position and each neighbour's neighbours, so blocks two away also see the
			// change.
			world.func_195593_d(pos, state.func_177230_c());
			for (Direction direction : Direction.values()) {
				world.func_195593_d(pos.func_177972_a(direction), state.func_177230_c());
			}
		}
	}

	private static void register(World world, BlockPos pos, BlockState state) {
		Set<BlockPos> positions = POWERED_BY_WORLD.computeIfAbsent(world, ignored -> new HashMap<>())
				.computeIfAbsent(state.func_177229_b(CHANNEL), ignored -> new HashSet<>());
		// The first powered transmitter turns the channel on.
		if (positions.add(pos.func_185334_h()) && positions.size() == 1) {
			notifyChannel(world, state.func_177229_b(CHANNEL));
		}
	}

	private static void unregister(World world, BlockPos pos, BlockState state) {
		Map<Integer, Set<BlockPos>> channels = POWERED_BY_WORLD.get(world);
		if (channels == null) {
			return;
		}

		Set<BlockPos> positions = channels.get(state.func_177229_b(CHANNEL));
		if (positions != null) {
			positions.remove(pos);
			// Empty channel sets are removed, so only channels with a powered transmitter keep an
			// entry.
			if (positions.isEmpty()) {
				channels.remove(state.func_177229_b(CHANNEL));
				notifyChannel(world, state.func_177229_b(CHANNEL));
			}
		}
	}

	/**
	 * Tells the neighbours of every block on the channel, near or far, that its output changed.
	 */
	private static void notifyChannel(World world, int channel) {
		for (BlockPos other : new ArrayList<>(BLOCKS_BY_WORLD.getOrDefault(world, new HashSet<>()))) {
			BlockState state = world.func_180495_p(other);
			if (state.func_177230_c() instanceof WirelessRedstoneBlock && state.func_177229_b(CHANNEL) == channel) {
				world.func_195593_d(other, state.func_177230_c());
			}
		}
	}

	/**
	 * Includes the calling block itself if it is a powered transmitter.
	 */
	private static boolean hasPoweredChannel(World world, int channel) {
		Map<Integer, Set<BlockPos>> channels = POWERED_BY_WORLD.get(world);
		Set<BlockPos> positions = channels == null ? null : channels.get(channel);
		return positions != null && !positions.isEmpty();
	}
}
