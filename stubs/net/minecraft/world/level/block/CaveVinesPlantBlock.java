// Stand-in for the game's CaveVinesPlantBlock.
package net.minecraft.world.level.block;

public class CaveVinesPlantBlock extends Block implements CaveVines {
    public CaveVinesPlantBlock() { super(f_152949_); }
}
