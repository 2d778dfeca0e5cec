// Stand-in for the game's CropBlock: ages 0 to 7.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {
    public static final Property<Integer> AGE = Property.integer("age", 0, 7);

    public CropBlock() { super(AGE); }

    public boolean m_52307_(BlockState state) { return state.m_61143_(AGE) >= 7; }

    public BlockState m_52289_(int age) { return m_49966_().m_61124_(AGE, age); }
}
