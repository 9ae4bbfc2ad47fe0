/*
 * Shared helpers for the tuner: finding a tuner stack on a player, parsing and bounding pasted
 * text, and sending feedback. Every message goes to the action bar and, when sent on the server,
 * also to chat.
 */
package io.sollavo.microredstone.block;

import io.sollavo.microredstone.MicroRedstone;

import java.util.Locale;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

final class TuningHelper {
	static boolean isTuner(ItemStack stack) {
		if (stack.func_190926_b()) {
			return false;
		}

		return stack.func_77973_b() == MicroRedstone.MICRO_TUNER.get();
	}

	/**
	 * Checks the hand that was used first, then the main hand, then the off hand. It returns the
	 * empty stack when none holds a tuner, so callers test isEmpty rather than null.
	 */
	static ItemStack findTunerStack(PlayerEntity player, Hand hand) {
		ItemStack inHand = player.func_184586_b(hand);
		if (isTuner(inHand)) {
			return inHand;
		}

		ItemStack main = player.func_184614_ca();
		if (isTuner(main)) {
			return main;
		}

		ItemStack off = player.func_184592_cb();
		if (isTuner(off)) {
			return off;
		}

		return ItemStack.field_190927_a;
	}

	static boolean hasTuner(PlayerEntity player) {
		return !findTunerStack(player, Hand.MAIN_HAND).func_190926_b();
	}

	/**
	 * Bounds value to min through max, taking min no greater than max; clamp(50, 2, 40) gives 40.
	 */
	static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Returns null instead of throwing when the trimmed text is not a whole number, such as 8.5 or
	 * abc.
	 */
	static Integer parseInt(String value) {
		try {
			return Integer.valueOf(value.trim());
		} catch (NumberFormatException ignored) {
			return null;
		}
	}

	static String normalized(String value) {
		return value.trim().toLowerCase(Locale.ROOT);
	}

	static void tell(PlayerEntity player, String message) {
		StringTextComponent text = new StringTextComponent(message);
		player.func_146105_b(text, true);
		tellChat(player, text);
	}

	/**
	 * Builds a gold prefix, a gray label and a green kind = value part, giving for example [Micro
	 * Tuner] Copied settings: timer = 8.
	 */
	static void tellCopy(PlayerEntity player, String blockKey, String value) {
		IFormattableTextComponent text = prefix()
				.func_230529_a_(new StringTextComponent("Copied settings: ").func_240699_a_(TextFormatting.GRAY))
				.func_230529_a_(valueText(blockKey, value));
		player.func_146105_b(text, true);
		tellChat(player, text);
	}

	static void tellPaste(PlayerEntity player, String blockKey, String value) {
		IFormattableTextComponent text = prefix()
				.func_230529_a_(new StringTextComponent("Applied settings: ").func_240699_a_(TextFormatting.GRAY))
				.func_230529_a_(valueText(blockKey, value));
		player.func_146105_b(text, true);
		tellChat(player, text);
	}

	private static IFormattableTextComponent prefix() {
		return new StringTextComponent("[Micro Tuner] ").func_240699_a_(TextFormatting.GOLD);
	}

	private static IFormattableTextComponent valueText(String blockKey, String value) {
		return new StringTextComponent(blockKey + " = " + value).func_240699_a_(TextFormatting.GREEN);
	}

	private static void tellChat(PlayerEntity player, IFormattableTextComponent text) {
		// Chat is sent only from the server side, addressed by the player's UUID.
		if (!player.field_70170_p.field_72995_K) {
			player.func_145747_a(text, player.func_110124_au());
		}
	}

	private TuningHelper() {
	}
}
