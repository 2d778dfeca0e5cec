// Stand-in for the game's EntityType: registry id and tags of the mob types used here.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = register("player");
    public static final EntityType<Entity> ZOMBIE = register("zombie");
    public static final EntityType<Entity> COW = register("cow");

    private final Set<TagKey<EntityType<?>>> tags;

    private EntityType(Set<TagKey<EntityType<?>>> tags) { this.tags = tags; }

    private static EntityType<Entity> register(String id, String... tags) {
        EntityType<Entity> type = new EntityType<>(Set.copyOf(Stream.of(tags).map(TagKey::<EntityType<?>>of).toList()));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public Stream<TagKey<EntityType<?>>> getTags() { return tags.stream(); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
}
