// Stand-in for the host's PlayerEntity class: hands, sneaking, position, facing and the messages it is sent.
package net.minecraft.entity.player;

import java.util.List;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class PlayerEntity {
    public final World field_70170_p;
    public final PlayerInventory field_71071_by;
    private final UUID id;
    /** Status-line and chat messages, in the order they came; the console host prints them. */
    private final List<String> messages;
    public boolean sneaking;
    /** False for spectators and adventure mode. */
    public boolean allowEdit = true;
    public Direction facing = Direction.NORTH;
    public double x;
    public double y;
    public double z;

    public PlayerEntity(World world, PlayerInventory inventory, UUID id, List<String> messages) {
        this.field_70170_p = world;
        this.field_71071_by = inventory;
        this.id = id;
        this.messages = messages;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public boolean func_175142_cm() {
        return allowEdit;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.mainHand : field_71071_by.offHand;
    }

    public ItemStack func_184614_ca() {
        return field_71071_by.mainHand;
    }

    public ItemStack func_184592_cb() {
        return field_71071_by.offHand;
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            field_71071_by.mainHand = stack;
        } else {
            field_71071_by.offHand = stack;
        }
    }

    /**
     * Nothing is shown; the message is only recorded as text with a status or chat prefix.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) {
        messages.add((actionBar ? "status: " : "chat: ") + message.getString());
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        messages.add("chat: " + message.getString());
    }

    public UUID func_110124_au() {
        return id;
    }

    public double func_70092_e(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
