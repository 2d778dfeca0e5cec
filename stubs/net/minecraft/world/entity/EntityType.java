// Stand-in for the game's EntityType: the registry ids of the mob types used here; they carry no tags.
package net.minecraft.world.entity;

import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = register("player");
    public static final EntityType<Entity> ZOMBIE = register("zombie");
    public static final EntityType<Entity> COW = register("cow");

    private static EntityType<Entity> register(String id) {
        EntityType<Entity> type = new EntityType<>();
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public Stream<TagKey<EntityType<?>>> getTags() { return Stream.empty(); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ENTITY_TYPES.getKey(this)); }
}
