// Stand-in for the host's NetworkRegistry class.
package net.minecraftforge.fml.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static final Map<String, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    /** Client and server here run the same version, so both predicates must accept it. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String current = version.get();
        if (!clientAcceptedVersions.test(current) || !serverAcceptedVersions.test(current)) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + current);
        }
        SimpleChannel channel = new SimpleChannel();
        CHANNELS.put(name.toString(), channel);
        return channel;
    }
}
