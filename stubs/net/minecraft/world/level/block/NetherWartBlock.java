// Stand-in for the game's NetherWartBlock: ages 0 to 3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class NetherWartBlock extends Block {
    public static final Property<Integer> f_54967_ = Property.integer("age", 0, 3);

    public NetherWartBlock() { super(f_54967_); }
}
