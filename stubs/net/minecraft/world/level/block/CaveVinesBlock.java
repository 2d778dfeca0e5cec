// Stand-in for the game's CaveVinesBlock.
package net.minecraft.world.level.block;

public class CaveVinesBlock extends Block implements CaveVines {
    public CaveVinesBlock() { super(f_152949_); }
}
