// Stand-in for the host's StringTextComponent class; styles are dropped, since the console prints plain text.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;
    private final List<ITextComponent> siblings = new ArrayList<>();

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /**
     * The formatting argument is ignored and no style is stored, whereas the game merges it into
     * this component's style.
     */
    @Override
    public IFormattableTextComponent func_240699_a_(TextFormatting formatting) {
        return this;
    }

    @Override
    public String getString() {
        StringBuilder all = new StringBuilder(text);
        for (ITextComponent sibling : siblings) {
            all.append(sibling.getString());
        }
        return all.toString();
    }
}
