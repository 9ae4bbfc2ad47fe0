// Stand-in for the host's ServerWorld class: the server's world, with its client world beside it.
package net.minecraft.world.server;

import net.minecraft.world.World;

public class ServerWorld extends World {
    public ServerWorld() {
        super(false, new World(true, null));
    }
}
