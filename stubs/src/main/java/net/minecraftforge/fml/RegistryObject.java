// Stand-in for the host's RegistryObject class: reads its entry from the registry once the loader has built it.
package net.minecraftforge.fml;

import net.minecraftforge.registries.ForgeRegistries;

public class RegistryObject<T> {
    private final String name;
    private final ForgeRegistries.Registry<? super T> registry;

    public RegistryObject(String name, ForgeRegistries.Registry<? super T> registry) {
        this.name = name;
        this.registry = registry;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        Object value = registry.entries.get(name);
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + name);
        }
        return (T) value;
    }
}
