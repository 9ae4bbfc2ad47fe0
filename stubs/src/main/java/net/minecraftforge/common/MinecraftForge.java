// Stand-in for the host's MinecraftForge class: no game event is posted here, so the bus keeps no listeners.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = target -> {
    };
}
