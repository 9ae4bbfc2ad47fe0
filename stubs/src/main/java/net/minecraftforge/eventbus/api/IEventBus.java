// Stand-in for the host's IEventBus interface.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    void register(Object target);
}
