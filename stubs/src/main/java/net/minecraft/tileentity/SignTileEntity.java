// Stand-in for the host's SignTileEntity class: four lines of text.
package net.minecraft.tileentity;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class SignTileEntity extends TileEntity {
    public final ITextComponent[] lines = {new StringTextComponent(""), new StringTextComponent(""),
            new StringTextComponent(""), new StringTextComponent("")};

    /**
     * A null type here; Minecraft passes the sign type.
     */
    public SignTileEntity() {
        super(null);
    }

    public ITextComponent func_212366_a(int line) {
        return lines[line];
    }
}
