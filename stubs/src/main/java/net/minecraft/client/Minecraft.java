// Stand-in for the host's Minecraft class: the client's open screen, its font and the player's server twin.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.ServerPlayerEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private static final int WIDTH = 427;
    private static final int HEIGHT = 240;

    public final FontRenderer font = new FontRenderer();
    public Screen screen;
    /** The integrated server's twin of the client player: the sender of what the client sends. */
    public ServerPlayerEntity serverPlayer;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public void func_147108_a(Screen next) {
        screen = next;
        if (next != null) {
            next.open(font, WIDTH, HEIGHT);
        }
    }
}
