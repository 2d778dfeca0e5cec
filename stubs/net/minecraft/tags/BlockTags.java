// Stand-in for the game's BlockTags: the tool tags the mod checks.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> f_144282_ = TagKey.of("minecraft:mineable/pickaxe");
    public static final TagKey<Block> f_13106_ = TagKey.of("minecraft:logs");
    public static final TagKey<Block> f_144283_ = TagKey.of("minecraft:mineable/shovel");
}
