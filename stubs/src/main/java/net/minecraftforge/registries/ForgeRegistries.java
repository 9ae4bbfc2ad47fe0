// Stand-in for the host's ForgeRegistries class: entries by "namespace:name", in the order they came.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = new Registry<>();
    public static final Registry<Item> ITEMS = new Registry<>();
    public static final Registry<TileEntityType<?>> TILE_ENTITIES = new Registry<>();

    public static final class Registry<V> {
        public final Map<String, V> entries = new LinkedHashMap<>();

        /**
         * Gives the key as a "namespace:name" String found by a linear identity search, where the
         * game's registry returns a ResourceLocation.
         */
        public String getKey(V value) {
            for (Map.Entry<String, V> entry : entries.entrySet()) {
                if (entry.getValue() == value) {
                    return entry.getKey();
                }
            }
            return null;
        }
    }
}
