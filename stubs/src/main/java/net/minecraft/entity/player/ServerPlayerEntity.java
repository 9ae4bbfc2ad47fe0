// Stand-in for the host's ServerPlayerEntity class: the server twin of the client player.
package net.minecraft.entity.player;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public ServerPlayerEntity(ServerWorld world, PlayerInventory inventory, UUID id, List<String> messages) {
        super(world, inventory, id, messages);
    }

    public ServerWorld func_71121_q() {
        return (ServerWorld) field_70170_p;
    }
}
