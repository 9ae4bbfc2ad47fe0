// Stand-in for the host's TileEntity class.
package net.minecraft.tileentity;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class TileEntity {
    public World field_145850_b;
    public BlockPos field_174879_c;

    /**
     * The type is ignored here.
     */
    public TileEntity(TileEntityType<?> type) {
    }

    /** Nothing is saved to disk here, so there is nothing to mark. */
    public void func_70296_d() {
    }

    public BlockState func_195044_w() {
        return field_145850_b.func_180495_p(field_174879_c);
    }

    /**
     * Writes nothing here; Minecraft adds the id and the x, y, z position.
     */
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        return tag;
    }

    public void func_230337_a_(BlockState state, CompoundNBT tag) {
    }

    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    public CompoundNBT func_189517_E_() {
        return func_189515_b(new CompoundNBT());
    }

    public void onDataPacket(NetworkManager networkManager, SUpdateTileEntityPacket packet) {
    }
}
