// Stand-in for the host's TextFieldWidget class: text up to a maximum length, typed into while focused.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    public static final int KEY_BACKSPACE = 259;

    private final FontRenderer font;
    private String text = "";
    private int maxLength = 32;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void func_146203_f(int length) {
        maxLength = length;
        func_146180_a(text);
    }

    public void func_146180_a(String value) {
        text = value.length() > maxLength ? value.substring(0, maxLength) : value;
    }

    public String func_146179_b() {
        return text;
    }

    /** Drawn as its box around the text. */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        font.drawn.add("[" + text + "]");
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        focused = super.func_231044_a_(mouseX, mouseY, button);
        return focused;
    }

    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        // Appends at the end; Minecraft's field inserts at its cursor, replacing any selection.
        if (focused && codePoint >= ' ' && text.length() < maxLength) {
            text += codePoint;
        }
        return focused;
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled; Minecraft also moves the cursor and handles delete and
        // shortcuts.
        if (!focused || keyCode != KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }
}
