// Stand-in for the host's Widget class: a box with a label that takes clicks.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final ITextComponent message;
    public boolean focused;

    protected Widget(int x, int y, int width, int height, ITextComponent message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        Minecraft.func_71410_x().font.drawn.add(message.getString());
    }

    /**
     * Any mouse button counts here; Minecraft's widget takes only the left button, and only while
     * active and visible.
     */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        if (inside) {
            onClick();
        }
        return inside;
    }

    public boolean func_231042_a_(char codePoint, int modifiers) {
        return false;
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    protected void onClick() {
    }
}
