// Stand-in for the host's World class: block states, tile entities, neighbour updates, redstone and pending ticks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/**
 * Plain maps stand in for chunks with no build height, so every unset position, however high or
 * low, reads as air, where the game gives void air outside the build height.
 */
public class World implements IBlockReader {
    public final boolean field_72995_K;
    /** The client world that mirrors this server world; null on the client. */
    public final World client;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();
    private final PendingTicks pendingTicks = new PendingTicks();
    private final Random random = new Random();
    private long time;

    public World(boolean remote, World client) {
        this.field_72995_K = remote;
        this.client = client;
    }

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.func_176223_P());
    }

    @Override
    public TileEntity func_175625_s(BlockPos pos) {
        return tiles.get(pos);
    }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        BlockState old = func_180495_p(pos);
        if (old.equals(state)) {
            return false;
        }
        states.put(pos, state);
        Block block = state.func_177230_c();
        if (old.func_177230_c() != block) {
            tiles.remove(pos);
            if (block.hasTileEntity(state)) {
                TileEntity tile = block.createTileEntity(state, this);
                tile.field_145850_b = this;
                tile.field_174879_c = pos;
                tiles.put(pos, tile);
            }
        }
        if (!field_72995_K) {
            old.func_177230_c().func_196243_a(old, this, pos, state, false);
            block.func_220082_b(state, this, pos, old, false);
        }
        if ((flags & 1) != 0) {
            func_195593_d(pos, block);
        }
        // Flag 2 copies the state straight into the client world with flags 0, where the game
        // sends a block change to the clients.
        if ((flags & 2) != 0 && client != null) {
            client.func_180501_a(pos, state, 0);
        }
        return true;
    }

    public void func_195593_d(BlockPos pos, Block block) {
        // Neighbours are told in Direction.values() order, where the game goes west, east, down,
        // up, north, then south.
        for (Direction direction : Direction.values()) {
            BlockPos neighbour = pos.func_177972_a(direction);
            BlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_220069_a(state, this, neighbour, block, pos, false);
        }
    }

    /** No area of the console world is protected, so every player may build anywhere in it. */
    public boolean func_175660_a(PlayerEntity player, BlockPos pos) {
        return true;
    }

    /** The power that the block at pos gives towards side. */
    public int func_175651_c(BlockPos pos, Direction side) {
        // Only the block's own weak power counts; strong power conducted through a solid block at
        // pos is not added as it is in the game.
        BlockState state = func_180495_p(pos);
        Block block = state.func_177230_c();
        return block.func_149744_f(state) ? block.func_180656_a(state, this, pos, side) : 0;
    }

    public boolean func_175640_z(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (func_175651_c(pos.func_177972_a(direction), direction) > 0) {
                return true;
            }
        }
        return false;
    }

    /** On the server, hands the tile entity's update packet to the client's tile entity at pos. */
    public void func_184138_a(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        TileEntity tile = tiles.get(pos);
        TileEntity clientTile = client == null ? null : client.func_175625_s(pos);
        SUpdateTileEntityPacket packet = tile == null || clientTile == null ? null : tile.func_189518_D_();
        if (packet != null) {
            clientTile.onDataPacket(null, packet);
        }
    }

    public PendingTicks func_205220_G_() {
        return pendingTicks;
    }

    /** One server tick: time advances by one and the due ticks run, oldest first. */
    public void tick() {
        time++;
        while (true) {
            ScheduledTick next = pendingTicks.queue.stream().filter(tick -> tick.due <= time)
                    .min(Comparator.comparingLong(tick -> tick.due)).orElse(null);
            if (next == null) {
                return;
            }
            pendingTicks.queue.remove(next);
            BlockState state = func_180495_p(next.pos);
            if (state.func_177230_c() == next.block) {
                next.block.func_225534_a_(state, (ServerWorld) this, next.pos, random);
            }
        }
    }

    public class PendingTicks {
        private final List<ScheduledTick> queue = new ArrayList<>();

        /** Queues a tick delay game ticks ahead, unless one is already pending for pos and block. */
        public void func_205360_a(BlockPos pos, Block block, int delay) {
            for (ScheduledTick tick : queue) {
                if (tick.pos.equals(pos) && tick.block == block) {
                    return;
                }
            }
            queue.add(new ScheduledTick(pos, block, time + delay));
        }
    }

    private static final class ScheduledTick {
        final BlockPos pos;
        final Block block;
        final long due;

        ScheduledTick(BlockPos pos, Block block, long due) {
            this.pos = pos;
            this.block = block;
            this.due = due;
        }
    }
}
