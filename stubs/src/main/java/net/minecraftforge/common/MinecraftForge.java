// Stand-in for the host's MinecraftForge class: the game bus keeps its listeners; no game event is posted here.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    public static final List<Object> LISTENERS = new ArrayList<>();
    public static final IEventBus EVENT_BUS = LISTENERS::add;
}
