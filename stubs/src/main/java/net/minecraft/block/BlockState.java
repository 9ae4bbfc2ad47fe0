// Stand-in for the host's BlockState class: a block and one value for each of its properties.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.state.Property;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.Rotation;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();

    BlockState(Block block, List<Property<?>> properties) {
        this.block = block;
        for (Property<?> property : properties) {
            values.put(property, property.values.get(0));
        }
    }

    private BlockState(BlockState from) {
        this.block = from.block;
        values.putAll(from.values);
    }

    public Block func_177230_c() {
        return block;
    }

    public boolean func_203425_a(Block other) {
        return block == other;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("No property " + property.name + " in " + this);
        }
        return (T) values.get(property);
    }

    /**
     * Each call builds a new object, so states here match only through equals; Minecraft returns
     * one shared, pre-built state for each combination, so its states are compared with ==.
     */
    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.name + " to " + value + " in " + this);
        }
        BlockState changed = new BlockState(this);
        changed.values.put(property, value);
        return changed;
    }

    public BlockState func_185907_a(Rotation rotation) {
        return block.func_185499_a(this, rotation);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BlockState && ((BlockState) other).block == block
                && ((BlockState) other).values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(block, values);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(ForgeRegistries.BLOCKS.getKey(block));
        String separator = "[";
        for (Map.Entry<Property<?>, Comparable<?>> entry : values.entrySet()) {
            Object value = entry.getValue();
            text.append(separator).append(entry.getKey().name).append('=')
                    .append(value instanceof IStringSerializable ? ((IStringSerializable) value).func_176610_l() : value);
            separator = ",";
        }
        return values.isEmpty() ? text.toString() : text.append(']').toString();
    }
}
