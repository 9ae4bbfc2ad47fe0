// Stand-in for the host's PlayerInventory class: the two hands, shared by a player and its server twin.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    ItemStack mainHand = ItemStack.field_190927_a;
    ItemStack offHand = ItemStack.field_190927_a;

    /** Both sides hold this same inventory, so there is nothing to send. */
    public void func_70296_d() {
    }
}
