/*
 * Holds the sign reader's keyword. It saves the keyword under the "Keyword" tag and sends that
 * same tag in its update packet, so the receiving copy gets the value. Every load path, whether
 * from saved data or from a packet, goes through setKeyword, which trims the input and restores
 * "on" for null or blank values.
 */
package io.sollavo.microredstone.block;

import io.sollavo.microredstone.MicroRedstone;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.TileEntity;

public class SignReaderTileEntity extends TileEntity {
    private String keyword = "on";

    public SignReaderTileEntity() {
        // Needs SIGN_READER_TILE to be resolved, so instances can only be created after the tile
        // entity register has run.
        super(MicroRedstone.SIGN_READER_TILE.get());
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        // Example: "  door " becomes "door", while null, "" and "   " become "on", so getKeyword
        // never returns an empty string.
        String trimmed = keyword == null ? "" : keyword.trim();
        this.keyword = trimmed.isEmpty() ? "on" : trimmed;
        func_70296_d();
        // The guard exists because loading also calls setKeyword, which can happen while
        // field_145850_b is still null.
        if (field_145850_b != null) {
            field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 3);
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT tag) {
        super.func_189515_b(tag);
        tag.func_74778_a("Keyword", keyword);
        return tag;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT tag) {
        super.func_230337_a_(state, tag);
        // Routed through setKeyword so that a blank stored value falls back to "on".
        setKeyword(tag.func_74779_i("Keyword"));
    }

    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        return new SUpdateTileEntityPacket(field_174879_c, 0, func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager networkManager, SUpdateTileEntityPacket packet) {
        // Packet data is applied like a load, so the receiving copy also passes through
        // setKeyword.
        func_230337_a_(func_195044_w(), packet.func_148857_g());
    }
}
