// Stand-in for the game's Items: the vanilla items the mod and the example use.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only these items are registered, and the tools carry durability alone, with no tier or attack
 * values.
 */
public class Items {
    public static final Item f_42589_ = register("potion", new Item(new Item.Properties().m_41487_(1)));
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    public static final Item f_42686_ = register("nether_star", new Item(new Item.Properties()));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new PickaxeItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_AXE = register("diamond_axe", new AxeItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_SHOVEL = register("diamond_shovel", new ShovelItem(new Item.Properties().durability(1561)));
    public static final Item DIAMOND_HOE = register("diamond_hoe", new HoeItem(new Item.Properties().durability(1561)));
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    public static final Item WHEAT_SEEDS = blockItem("wheat_seeds", Blocks.WHEAT);
    public static final Item NETHER_WART = blockItem("nether_wart", Blocks.NETHER_WART);
    public static final Item SWEET_BERRIES = blockItem("sweet_berries", Blocks.SWEET_BERRY_BUSH);
    public static final Item GLOW_BERRIES = blockItem("glow_berries", Blocks.CAVE_VINES);
    public static final Item RED_MUSHROOM = blockItem("red_mushroom", Blocks.RED_MUSHROOM);
    public static final Item CRIMSON_FUNGUS = blockItem("crimson_fungus", Blocks.CRIMSON_FUNGUS);

    private static Item blockItem(String id, Block block) { return register(id, new BlockItem(block, new Item.Properties())); }

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }
}
