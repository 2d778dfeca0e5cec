// Stand-in for the game's SweetBerryBushBlock: ages 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class SweetBerryBushBlock extends Block {
    public static final Property<Integer> f_57244_ = Property.integer("age", 0, 3);

    public SweetBerryBushBlock() { super(f_57244_); }
}
