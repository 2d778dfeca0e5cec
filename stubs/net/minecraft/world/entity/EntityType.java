// Stand-in for the game's EntityType: the registry ids of the mob types used here, with their tags.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds only its tags; the game's EntityType also carries a factory, category and size.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = register("player");
    public static final EntityType<Entity> ZOMBIE = register("zombie");
    public static final EntityType<Entity> COW = register("cow");
    public static final EntityType<Entity> SKELETON = register("skeleton", "minecraft:skeletons");

    private final Set<TagKey<EntityType<?>>> tags = new HashSet<>();

    private static EntityType<Entity> register(String id, String... tags) {
        EntityType<Entity> type = new EntityType<>();
        for (String tag : tags) type.tags.add(TagKey.of(tag));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public Stream<TagKey<EntityType<?>>> getTags() { return tags.stream(); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
}
