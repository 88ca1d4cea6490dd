// Stand-in for Forge's registry of one kind of game object, filled as the host fires its registration.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Supplier<V> defaultValue;

    public ForgeRegistry(Supplier<V> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public <T extends V> T register(ResourceLocation name, T value) {
        if (entries.putIfAbsent(name, value) != null) throw new IllegalStateException("Duplicate registration " + name);
        if (value instanceof ForgeRegistryEntry<?> entry) entry.setRegistryName(name);
        return value;
    }

    // The default value (air for items and blocks, else null) when the name is unknown.
    public V getValue(ResourceLocation name) {
        V value = entries.get(name);
        return value != null ? value : defaultValue.get();
    }

    public Set<ResourceLocation> getKeys() {
        return entries.keySet();
    }
}
