/*
 * Lets the tuner act on any block that TunerActions.getBlockData recognises. It checks that a
 * player is present and that the held stack counts as a tuner, then passes the block key and
 * current value to TunerActions.handleWithStack, and only does so when world.field_72995_K is
 * false. The tooltip shows the copy and paste controls and, if the stack's tag holds both Block
 * and Value, the stored pair.
 */
package io.sollavo.microredstone.block;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class MicroTunerItem extends Item {
    public MicroTunerItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        TunerActions.BlockData data = TunerActions.getBlockData(world, context.func_195995_a(),
                world.func_180495_p(context.func_195995_a()));
        // PASS leaves the click to other handlers when the block has no tuner data or no player is
        // present.
        if (data == null || context.func_195999_j() == null) {
            return ActionResultType.PASS;
        }

        ItemStack stack = context.func_195996_i();
        if (!TuningHelper.isTuner(stack)) {
            return ActionResultType.PASS;
        }
        // When the flag is set, success is reported without any copy or paste, so the stack is
        // changed in only one place.
        if (world.field_72995_K) {
            return ActionResultType.SUCCESS;
        }
        // The block state is read again here rather than reused from getBlockData; CONSUME is
        // returned whatever the outcome.
        TunerActions.handleWithStack(world, context.func_195995_a(), world.func_180495_p(context.func_195995_a()),
                context.func_195999_j(), stack, data.blockKey, data.currentValue);
        return ActionResultType.CONSUME;
    }

    @Override
    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        tooltip.add(new StringTextComponent("Shift-right click: copy block value"));
        tooltip.add(new StringTextComponent("Right click: paste into same block type"));
        CompoundNBT tag = stack.func_77978_p();
        // Both keys must exist; a tag holding only one of them shows just the two instruction
        // lines.
        if (tag != null && tag.func_74764_b("Block") && tag.func_74764_b("Value")) {
            tooltip.add(new StringTextComponent("Stored: " + tag.func_74779_i("Block") + " = " + tag.func_74779_i("Value")));
        }
    }
}
