// Stand-in for the host's StateContainer class: the base state built from the block's properties.
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

public class StateContainer<O, S> {
    private final S base;

    /**
     * Only the base state is built; Minecraft builds every combination of values up front.
     */
    public StateContainer(Builder<O, S> builder, Function<List<Property<?>>, S> factory) {
        this.base = factory.apply(builder.properties);
    }

    public S func_177621_b() {
        return base;
    }

    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> func_206894_a(Property<?>... added) {
            properties.addAll(Arrays.asList(added));
            return this;
        }
    }
}
