// Stand-in for the game's Stats: the item-used statistic.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft.used");

    public record StatType<T>(String name) {
        public Stat m_12902_(T value) { return new Stat(name + ":" + value); }
    }

    public record Stat(String name) {}
}
