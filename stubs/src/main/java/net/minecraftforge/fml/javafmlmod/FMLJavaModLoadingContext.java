// Stand-in for the host's FMLJavaModLoadingContext class, with the loader that constructs the mod.
package net.minecraftforge.fml.javafmlmod;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class FMLJavaModLoadingContext {
    private static final Set<Class<?>> LOADED = new HashSet<>();
    private static FMLJavaModLoadingContext current;

    private final List<Object> listeners = new ArrayList<>();

    public static FMLJavaModLoadingContext get() {
        return current;
    }

    public IEventBus getModEventBus() {
        // The bus only records each registered object, and load later acts on the DeferredRegister
        // ones alone, whereas the game's mod bus dispatches events to its subscribers.
        return listeners::add;
    }

    /**
     * Loads a mod once: checks that its id is a modId of META-INF/mods.toml, constructs it, then has the
     * registers on its bus build all blocks, then items, then tile entity types.
     */
    public static synchronized void load(Class<?> modClass) throws IOException, ReflectiveOperationException {
        if (LOADED.contains(modClass)) {
            return;
        }
        String modId = modClass.getAnnotation(Mod.class).value();
        String toml = "";
        try (InputStream in = modClass.getResourceAsStream("/META-INF/mods.toml")) {
            if (in != null) {
                toml = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)).lines()
                        .collect(Collectors.joining("\n"));
            }
        }
        // mods.toml is searched by one pattern for a modId line rather than parsed as TOML, so
        // such a line anywhere in the file matches.
        if (!Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"" + Pattern.quote(modId) + "\"").matcher(toml).find()) {
            throw new IllegalStateException("Mod " + modId + " is not declared in META-INF/mods.toml");
        }
        current = new FMLJavaModLoadingContext();
        modClass.getConstructor().newInstance();
        for (ForgeRegistries.Registry<?> registry
                : Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.TILE_ENTITIES)) {
            for (Object listener : current.listeners) {
                if (listener instanceof DeferredRegister) {
                    ((DeferredRegister<?>) listener).build(registry);
                }
            }
        }
        LOADED.add(modClass);
    }
}
