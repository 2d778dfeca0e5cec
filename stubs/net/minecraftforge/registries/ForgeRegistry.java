// Stand-in for Forge's ForgeRegistry: values by id.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> values = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> keys = new LinkedHashMap<>();

    public void register(ResourceLocation id, V value) {
        values.put(id, value);
        keys.put(value, id);
    }

    public ResourceLocation getKey(V value) { return keys.get(value); }

    /**
     * Unknown ids give null; Forge's defaulted registries give their default.
     */
    public V getValue(ResourceLocation id) { return values.get(id); }

    public Set<ResourceLocation> getKeys() { return values.keySet(); }
}
