// Stand-in for the game's Block: properties, tags, item, drops and whether it holds a container.
package net.minecraft.world.level.block;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    private final List<Property<?>> properties;
    public final Set<TagKey<Block>> tags = new HashSet<>();
    public Function<BlockState, List<ItemStack>> drops = state -> List.of();
    public Item item;
    public boolean container;

    public Block(Property<?>... properties) { this.properties = List.of(properties); }

    public BlockState m_49966_() {
        Map<Property<?>, Object> values = new LinkedHashMap<>();
        for (Property<?> property : properties) values.put(property, property.values().get(0));
        return new BlockState(this, values);
    }

    public Item m_5456_() { return item; }

    /**
     * Ignores level, position, block entity, entity and tool; the game's getDrops rolls the
     * block's loot table with them.
     */
    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        return state.m_60734_().drops.apply(state);
    }

    /**
     * Only prints, whereas the game spawns an item entity.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        MinecraftServer.print("[drop] " + stack + " at " + pos);
    }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.BLOCKS.getKey(this)); }
}
