// Stand-in for Forge's ForgeRegistryEntry: a registry entry that learns its name when registered.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    public final void setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Already named " + registryName);
        registryName = name;
    }

    public final ResourceLocation getRegistryName() {
        return registryName;
    }
}
