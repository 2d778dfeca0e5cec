// Stand-in for the game's Potions.
package net.minecraft.world.item.alchemy;

import java.util.List;

/**
 * Only two potions, unlike the game.
 */
public class Potions {
    public static final Potion WATER = new Potion("water");
    public static final Potion f_43602_ = new Potion("awkward");
    public static final List<Potion> ALL = List.of(WATER, f_43602_);
}
