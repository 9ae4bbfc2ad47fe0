// Stand-in for the host's Item class.
package net.minecraft.item;

import java.util.List;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Item {
    public final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public void func_77624_a(ItemStack stack, World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
    }

    public static class Properties {
        private int maxStackSize = 64;

        /**
         * The group is ignored here; Minecraft's item shows in that creative tab.
         */
        public Properties func_200916_a(ItemGroup group) {
            return this;
        }

        public Properties func_200917_a(int size) {
            maxStackSize = size;
            return this;
        }
    }
}
