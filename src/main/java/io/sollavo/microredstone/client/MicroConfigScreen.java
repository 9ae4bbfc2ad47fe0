/*
 * Shows a small editor for one configurable block. The constructor reads the block at the given
 * position once and chooses the title, hint, starting text and preset values for logic gates,
 * timers, wireless channels or sign readers. When the screen is initialised it builds a text field
 * and a wrapped grid of preset buttons, and the presets only fill the field. Nothing is checked
 * here: Save sends the raw field text in a ConfigureBlockPacket and closes the screen, and the
 * server decides whether the value is valid. Typed characters, keys and clicks go to the field
 * before the screen's own handling.
 */
package io.sollavo.microredstone.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.sollavo.microredstone.block.MicroLogicBlock;
import io.sollavo.microredstone.block.MicroTimerBlock;
import io.sollavo.microredstone.block.SignReaderBlock;
import io.sollavo.microredstone.block.SignReaderTileEntity;
import io.sollavo.microredstone.block.WirelessRedstoneBlock;
import io.sollavo.microredstone.network.ConfigureBlockPacket;
import io.sollavo.microredstone.network.MicroNetwork;

import net.minecraft.block.BlockState;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class MicroConfigScreen extends Screen {
    private final BlockPos pos;
    private final String titleText;
    private final String hintText;
    private final String initialValue;
    private final String[] presets;
    private TextFieldWidget valueField;

    /**
     * State is read only here, so initialValue shows the block as it was when the screen opened. A
     * block of any other type gets an empty field and no presets.
     */
    public MicroConfigScreen(World world, BlockPos pos) {
        super(new StringTextComponent("Micro Config"));
        this.pos = pos;
        BlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() instanceof MicroLogicBlock) {
            titleText = "Micro Logic Gate";
            hintText = "Value: AND, OR, NOT";
            // Mode names are upper-cased for display, and the server lower-cases the input again
            // before matching, so either case works.
            initialValue = state.func_177229_b(MicroLogicBlock.MODE).func_176610_l().toUpperCase();
            presets = new String[]{"AND", "OR", "NOT"};
        } else if (state.func_177230_c() instanceof MicroTimerBlock) {
            titleText = "Micro Timer";
            hintText = "Delay in ticks: 2-40";
            initialValue = Integer.toString(state.func_177229_b(MicroTimerBlock.DELAY));
            presets = new String[]{"2", "4", "8", "16", "20", "40"};
        } else if (state.func_177230_c() instanceof WirelessRedstoneBlock) {
            titleText = "Wireless Redstone";
            hintText = "Channel: 0-15";
            initialValue = Integer.toString(state.func_177229_b(WirelessRedstoneBlock.CHANNEL));
            presets = new String[]{"0", "1", "2", "3", "4", "5", "8", "15"};
        } else if (state.func_177230_c() instanceof SignReaderBlock) {
            titleText = "Sign Reader";
            hintText = "Keyword on any neighboring sign";
            initialValue = readSignKeyword(world, pos);
            presets = new String[]{"on", "open", "start", "run", "door"};
        } else {
            titleText = "Micro Config";
            hintText = "Value";
            initialValue = "";
            presets = new String[0];
        }
    }

    @Override
    protected void func_231160_c_() {
        // The field, the preset rows and the Save/Cancel row are placed relative to a 200-pixel
        // panel centred horizontally, starting 44 pixels above the vertical centre.
        int panelX = field_230708_k_ / 2 - 100;
        int y = field_230709_l_ / 2 - 44;
        valueField = new TextFieldWidget(field_230712_o_, panelX, y + 28, 200, 20, new StringTextComponent("Value"));
        // The 64-character limit matches the length the packet writes and reads.
        valueField.func_146203_f(64);
        valueField.func_146180_a(initialValue);
        // The field is added only as an input child and not as a button, so render has to draw it
        // itself.
        field_230705_e_.add(valueField);
        func_212928_a(valueField);

        int buttonX = panelX;
        int buttonY = y + 54;
        // Buttons are 38 wide on a 40 step, so after the fifth button (offset 160) the next x is
        // 200, which is past 162, and the row wraps. Six timer presets give rows of 5 and 1, and
        // eight channel presets give 5 and 3. Rows sit 22 apart from y+54, so two rows end before
        // the Save row at y+104.
        for (String preset : presets) {
            // Each lambda captures its own preset and only replaces the field text; nothing is
            // sent until Save is pressed.
            func_230480_a_(new Button(buttonX, buttonY, 38, 20, new StringTextComponent(preset),
                    button -> valueField.func_146180_a(preset)));
            buttonX += 40;
            if (buttonX > panelX + 162) {
                buttonX = panelX;
                buttonY += 22;
            }
        }

        func_230480_a_(new Button(panelX, y + 104, 96, 20, new StringTextComponent("Save"),
                button -> saveAndClose()));
        func_230480_a_(new Button(panelX + 104, y + 104, 96, 20, new StringTextComponent("Cancel"),
                button -> func_231175_as__()));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first, then the title and hint centred above the field, then the
        // field, and last super draws the buttons.
        func_230446_a_(matrixStack);
        func_238471_a_(matrixStack, field_230712_o_, titleText, field_230708_k_ / 2, field_230709_l_ / 2 - 62, 0xF0D090);
        func_238471_a_(matrixStack, field_230712_o_, hintText, field_230708_k_ / 2, field_230709_l_ / 2 - 48, 0xA0A0A0);
        valueField.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231042_a_(char codePoint, int modifiers) {
        // The field gets each character first; the screen's default handling runs only if the
        // field does not take it.
        return valueField.func_231042_a_(codePoint, modifiers) || super.func_231042_a_(codePoint, modifiers);
    }

    @Override
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        // Keys reach the screen's default handling, such as closing, only when the field does not
        // consume them.
        if (valueField.func_231046_a_(keyCode, scanCode, modifiers)) {
            return true;
        }
        return super.func_231046_a_(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (valueField.func_231044_a_(mouseX, mouseY, button)) {
            // A click inside the field also makes it the focused element, so later keys go to it.
            func_212928_a(valueField);
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231177_au__() {
        // Returning false keeps a single-player game running while the screen is open.
        return false;
    }

    private void saveAndClose() {
        // The field text is sent without validation. The packet trims it, and the server parses,
        // clamps or rejects it and reports back in the action bar.
        MicroNetwork.CHANNEL.sendToServer(new ConfigureBlockPacket(pos, valueField.func_146179_b()));
        func_231175_as__();
    }

    /**
     * Used only for sign readers, whose keyword lives in the tile entity rather than the block
     * state. If no reader tile entity is present, the field starts with "on".
     */
    private static String readSignKeyword(World world, BlockPos pos) {
        TileEntity tileEntity = world.func_175625_s(pos);
        if (tileEntity instanceof SignReaderTileEntity) {
            return ((SignReaderTileEntity) tileEntity).getKeyword();
        }
        return "on";
    }
}
