// Stand-in for the host's ITextComponent interface.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();
}
