// Stand-in for Minecraft's Item: a kind of item, with its stack size and creative tab.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
    private final int maxStackSize;
    public final CreativeModeTab category;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        category = properties.category;
    }

    // The host calls this on a right click with the item in hand.
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    public String getDescriptionId() {
        return "item." + getRegistryName().m_135827_() + "." + getRegistryName().m_135815_();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private CreativeModeTab category;

        public Properties m_41487_(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties m_41491_(CreativeModeTab category) {
            this.category = category;
            return this;
        }
    }
}
