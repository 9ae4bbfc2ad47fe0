// Stand-in for the host's Screen class: its widgets, focus, clicks and drawing.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
    public final List<Widget> field_230705_e_ = new ArrayList<>();
    public final List<Widget> buttons = new ArrayList<>();
    protected int field_230708_k_;
    protected int field_230709_l_;
    protected FontRenderer field_230712_o_;

    /**
     * The title is ignored here; Minecraft's screen keeps it.
     */
    protected Screen(ITextComponent title) {
    }

    /** Opening at the window's size: the widgets are made anew by init. */
    public final void open(FontRenderer font, int width, int height) {
        field_230712_o_ = font;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230705_e_.clear();
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    protected <T extends Widget> T func_230480_a_(T button) {
        buttons.add(button);
        field_230705_e_.add(button);
        return button;
    }

    public void func_212928_a(Widget widget) {
        for (Widget child : field_230705_e_) {
            child.focused = child == widget;
        }
    }

    public void func_231175_as__() {
        Minecraft.func_71410_x().func_147108_a(null);
    }

    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) {
            button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        }
    }

    /**
     * Draws nothing here; Minecraft darkens or fills the background.
     */
    public void func_230446_a_(MatrixStack matrixStack) {
    }

    public static void func_238471_a_(MatrixStack matrixStack, FontRenderer font, String text, int x, int y, int color) {
        font.drawn.add(text);
    }

    /**
     * Stops here; Minecraft passes the character to the focused widget.
     */
    public boolean func_231042_a_(char codePoint, int modifiers) {
        return false;
    }

    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** The click goes to the widget under the pointer. */
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // Focus stays put; Minecraft also focuses the clicked widget.
        for (Widget child : field_230705_e_) {
            if (child.func_231044_a_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean func_231177_au__() {
        return true;
    }
}
