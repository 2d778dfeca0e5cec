// Stand-in for the game's BaseContainerBlockEntity: the block entity of a container.
package net.minecraft.world.level.block.entity;

public class BaseContainerBlockEntity extends BlockEntity {}
