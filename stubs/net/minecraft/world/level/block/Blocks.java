// Stand-in for the game's Blocks: the vanilla blocks the mod and the example use, with tags and drops.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block());
    /**
     * Each block gets only the tags listed here; the game's blocks carry more, such as stone being
     * in base_stone_overworld.
     */
    public static final Block STONE = register("stone", new Block(), "mineable/pickaxe");
    public static final Block DIAMOND_ORE = register("diamond_ore", new Block(), "mineable/pickaxe");
    public static final Block OAK_LOG = register("oak_log", new Block(), "logs");
    public static final Block DIRT = register("dirt", new Block(), "mineable/shovel");
    /**
     * These drop lists are fixed per state with no randomness, unlike the game's loot tables,
     * whose counts vary.
     */
    public static final Block WHEAT = drops(register("wheat", new CropBlock()),
            s -> s.m_61143_(CropBlock.AGE) == 7 ? List.of(new ItemStack(Items.WHEAT), new ItemStack(Items.WHEAT_SEEDS, 2)) : List.of(new ItemStack(Items.WHEAT_SEEDS)));
    public static final Block NETHER_WART = drops(register("nether_wart", new NetherWartBlock()),
            s -> List.of(new ItemStack(Items.NETHER_WART, s.m_61143_(NetherWartBlock.f_54967_) == 3 ? 3 : 1)));
    public static final Block SWEET_BERRY_BUSH = drops(register("sweet_berry_bush", new SweetBerryBushBlock()),
            s -> List.of(new ItemStack(Items.SWEET_BERRIES, s.m_61143_(SweetBerryBushBlock.f_57244_))));
    public static final Block CAVE_VINES = drops(register("cave_vines", new CaveVinesBlock()),
            s -> s.m_61143_(CaveVines.f_152949_) ? List.of(new ItemStack(Items.GLOW_BERRIES)) : List.of());
    public static final Block RED_MUSHROOM = drops(register("red_mushroom", new MushroomBlock()), s -> List.of(new ItemStack(Items.RED_MUSHROOM)));
    public static final Block CRIMSON_FUNGUS = drops(register("crimson_fungus", new FungusBlock()), s -> List.of(new ItemStack(Items.CRIMSON_FUNGUS)));
    public static final Block CHEST = register("chest", new Block());

    static {
        CHEST.container = true;
    }

    private static Block register(String id, Block block, String... tags) {
        for (String tag : tags) block.tags.add(TagKey.of(tag));
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }

    private static Block drops(Block block, Function<BlockState, List<ItemStack>> drops) {
        block.drops = drops;
        return block;
    }
}
