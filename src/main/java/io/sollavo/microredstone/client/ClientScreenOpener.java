/*
 * Opens the block configuration screen for a world position on the local client, in place of
 * whatever screen is showing.
 */
package io.sollavo.microredstone.client;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public final class ClientScreenOpener {
    public static void open(World world, BlockPos pos) {
        Minecraft.func_71410_x().func_147108_a(new MicroConfigScreen(world, pos));
    }

    private ClientScreenOpener() {
    }
}
