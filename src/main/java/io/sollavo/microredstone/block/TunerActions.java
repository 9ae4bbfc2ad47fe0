/*
 * Copies and pastes micro block settings with a tuner item, changing things on the server only. A
 * block's use handler calls handle with a kind key and its current value as text. handle finds a
 * tuner stack and passes it to handleWithStack. A sneaking click stores that pair in the stack's
 * tag; any other click reads the pair back and, when the kinds match, passes the stored text to
 * apply. apply writes it into the block state or the sign reader's tile entity, then fires the
 * block's neighbour update so it recomputes its output. getBlockData builds the same kind and
 * value pair from a block.
 */
package io.sollavo.microredstone.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

final class TunerActions {
	/**
	 * Tag keys under which a copied setting is stored on the tuner stack; copy and paste must use
	 * the same pair.
	 */
	private static final String BLOCK_KEY = "Block";
	private static final String VALUE_KEY = "Value";

	/**
	 * A kind key and a setting as text, in the same form that handle and apply take.
	 */
	static final class BlockData {
		final String blockKey;
		final String currentValue;

		BlockData(String blockKey, String currentValue) {
			this.blockKey = blockKey;
			this.currentValue = currentValue;
		}
	}

	/**
	 * Maps the block to its kind key and its setting as text, so a timer with delay 8 gives timer
	 * and 8; returns null for any other block.
	 */
	static BlockData getBlockData(World world, BlockPos pos, BlockState state) {
		Block block = state.func_177230_c();
		if (block instanceof MicroLogicBlock) {
			return new BlockData("logic", state.func_177229_b(MicroLogicBlock.MODE).func_176610_l());
		}

		if (block instanceof MicroTimerBlock) {
			return new BlockData("timer", Integer.toString(state.func_177229_b(MicroTimerBlock.DELAY)));
		}

		if (block instanceof WirelessRedstoneBlock) {
			return new BlockData("wireless", Integer.toString(state.func_177229_b(WirelessRedstoneBlock.CHANNEL)));
		}

		if (block instanceof SignReaderBlock) {
			SignReaderTileEntity reader = SignReaderBlock.getReader(world, pos);
			// With no tile entity found, the keyword is reported as on.
			String keyword = reader == null ? "on" : reader.getKeyword();
			return new BlockData("sign", keyword);
		}

		return null;
	}

	/**
	 * Returns false only when no tuner is in the given hand or in either hand, so the caller runs
	 * its normal action; otherwise the click is consumed.
	 */
	static boolean handle(World world, BlockPos pos, BlockState state, PlayerEntity player, Hand hand, String blockKey, String currentValue) {
		ItemStack stack = TuningHelper.findTunerStack(player, hand);
		if (stack.func_190926_b()) {
			return false;
		}

		return handleWithStack(world, pos, state, player, stack, blockKey, currentValue);
	}

	static boolean handleWithStack(World world, BlockPos pos, BlockState state, PlayerEntity player, ItemStack stack, String blockKey, String currentValue) {
		// On the client the click counts as handled without changing anything, so the stack and
		// the block change only on the server.
		if (world.field_72995_K) {
			return true;
		}

		// Sneaking copies: the tag is created if missing and its two keys are overwritten with
		// this block's kind and value.
		if (player.func_225608_bj_()) {
			CompoundNBT tag = stack.func_196082_o();
			tag.func_74778_a(BLOCK_KEY, blockKey);
			tag.func_74778_a(VALUE_KEY, currentValue);
			syncTunerStack(player, stack);
			TuningHelper.tellCopy(player, blockKey, currentValue);
			return true;
		}

		CompoundNBT tag = stack.func_77978_p();
		// A paste needs both keys from an earlier copy; otherwise the player gets a hint and
		// nothing changes.
		if (tag == null || !tag.func_74764_b(BLOCK_KEY) || !tag.func_74764_b(VALUE_KEY)) {
			TuningHelper.tell(player, "Shift-right click a micro block to copy its value");
			return true;
		}

		String copiedBlock = tag.func_74779_i(BLOCK_KEY);
		String copiedValue = tag.func_74779_i(VALUE_KEY);
		// A value copied from one kind is never applied to another, for example timer 8 onto a
		// wireless block.
		if (!blockKey.equals(copiedBlock)) {
			TuningHelper.tell(player, "Tuner holds " + copiedBlock + ", not " + blockKey);
			return true;
		}

		apply(world, pos, state, blockKey, copiedValue);
		TuningHelper.tellPaste(player, blockKey, copiedValue);
		return true;
	}

	private static void syncTunerStack(PlayerEntity player, ItemStack stack) {
		player.field_71071_by.func_70296_d();
		if (player instanceof ServerPlayerEntity) {
			player.field_71071_by.func_70296_d();
		}

		// Only a hand holding this very stack instance is written back, so the changed tag reaches
		// that slot.
		if (TuningHelper.isTuner(player.func_184614_ca()) && player.func_184614_ca() == stack) {
			player.func_184611_a(Hand.MAIN_HAND, stack);
		} else if (TuningHelper.isTuner(player.func_184592_cb()) && player.func_184592_cb() == stack) {
			player.func_184611_a(Hand.OFF_HAND, stack);
		}
	}

	/**
	 * Each block write uses flag 3, which updates neighbours and sends the change to clients. A
	 * following neighbour update on the stored state lets the block recompute its output. Text
	 * that fails to parse or match changes nothing, yet the caller still reports it as applied.
	 */
	private static void apply(World world, BlockPos pos, BlockState state, String blockKey, String value) {
		switch (blockKey) {
			case "logic":
				for (MicroLogicBlock.LogicMode mode : MicroLogicBlock.LogicMode.values()) {
					// The pasted text is trimmed and lower-cased before it is compared with each
					// mode's serialized name, so surrounding spaces and letter case do not matter.
					if (mode.func_176610_l().equals(TuningHelper.normalized(value))) {
						world.func_180501_a(pos, state.func_206870_a(MicroLogicBlock.MODE, mode), 3);
						state.func_177230_c().func_220069_a(world.func_180495_p(pos), world, pos, state.func_177230_c(), pos, false);
						return;
					}
				}
				break;
			case "timer":
				Integer delay = TuningHelper.parseInt(value);
				if (delay != null) {
					// Delays outside 2 to 40 are clamped, so 50 becomes 40 and 0 becomes 2.
					world.func_180501_a(pos, state.func_206870_a(MicroTimerBlock.DELAY, TuningHelper.clamp(delay, 2, 40)), 3);
					state.func_177230_c().func_220069_a(world.func_180495_p(pos), world, pos, state.func_177230_c(), pos, false);
				}
				break;
			case "wireless":
				Integer channel = TuningHelper.parseInt(value);
				if (channel != null) {
					// The channel is clamped to 0 to 15, the range of CHANNEL, so 20 becomes 15.
					world.func_180501_a(pos, state.func_206870_a(WirelessRedstoneBlock.CHANNEL, TuningHelper.clamp(channel, 0, 15)), 3);
					state.func_177230_c().func_220069_a(world.func_180495_p(pos), world, pos, state.func_177230_c(), pos, false);
				}
				break;
			case "sign":
				SignReaderTileEntity reader = SignReaderBlock.getReader(world, pos);
				if (reader != null) {
					reader.setKeyword(value);
					// The block state does not change here, so the update is fired with the state
					// passed in.
					state.func_177230_c().func_220069_a(state, world, pos, state.func_177230_c(), pos, false);
				}
				break;
		}
	}

	private TunerActions() {
	}
}
