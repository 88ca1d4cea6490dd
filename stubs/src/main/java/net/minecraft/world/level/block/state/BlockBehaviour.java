// Stand-in for Minecraft's BlockBehaviour: holds the block's Properties.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class BlockBehaviour extends ForgeRegistryEntry<net.minecraft.world.level.block.Block> {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    public static class Properties {
        public final Material material;
        public float strength;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties m_60939_(Material material) {
            return new Properties(material);
        }

        /**
         * Minecraft sets destroy time and explosion resistance from this; here it is one field.
         */
        public Properties m_60978_(float strength) {
            this.strength = strength;
            return this;
        }
    }
}
