// Stand-in for the game's BlockEntity, with Forge's persistent data.
package net.minecraft.world.level.block.entity;

import net.minecraft.nbt.CompoundTag;

public class BlockEntity {
    private final CompoundTag persistentData = new CompoundTag();

    public CompoundTag getPersistentData() { return persistentData; }

    /** setChanged: marks the block entity to be saved; this stand-in keeps its world in memory and saves nothing. */
    public void m_6596_() {}
}
