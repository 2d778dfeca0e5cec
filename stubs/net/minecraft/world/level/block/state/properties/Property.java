// Stand-in for the game's block state Property: a name and its allowed values, the first being the default.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.stream.IntStream;

public record Property<T>(String name, List<T> values) {
    public static Property<Integer> integer(String name, int min, int max) {
        return new Property<>(name, IntStream.rangeClosed(min, max).boxed().toList());
    }

    public static Property<Boolean> bool(String name) { return new Property<>(name, List.of(false, true)); }
}
