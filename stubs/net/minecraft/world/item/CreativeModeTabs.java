// Stand-in for the game's CreativeModeTabs: tab keys and the entries mods add to them.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceLocation BUILDING_BLOCKS = new ResourceLocation("building_blocks");
    public static final ResourceLocation f_256839_ = new ResourceLocation("food_and_drinks");
    public static final List<ResourceLocation> TABS = List.of(BUILDING_BLOCKS, f_256839_);
    public static final Map<ResourceLocation, List<ItemStack>> ENTRIES = new HashMap<>();
}
