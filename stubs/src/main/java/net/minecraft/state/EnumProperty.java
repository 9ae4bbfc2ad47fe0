// Stand-in for the host's EnumProperty class.
package net.minecraft.state;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.util.IStringSerializable;

public class EnumProperty<T extends Enum<T> & IStringSerializable> extends Property<T> {
    protected EnumProperty(String name, List<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T> & IStringSerializable> EnumProperty<T> func_177709_a(String name, Class<T> type) {
        return new EnumProperty<>(name, allowed(type, value -> true));
    }

    static <T extends Enum<T>> List<T> allowed(Class<T> type, Predicate<T> filter) {
        return Arrays.stream(type.getEnumConstants()).filter(filter).collect(Collectors.toList());
    }
}
