// Stand-in for the game's CaveVines: the berries property of glow berry vines.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public interface CaveVines {
    Property<Boolean> f_152949_ = Property.bool("berries");
}
