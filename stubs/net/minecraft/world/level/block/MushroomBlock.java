// Stand-in for the game's MushroomBlock.
package net.minecraft.world.level.block;

public class MushroomBlock extends Block {}
