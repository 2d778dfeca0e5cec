// Stand-in for the game's FungusBlock.
package net.minecraft.world.level.block;

public class FungusBlock extends Block {}
