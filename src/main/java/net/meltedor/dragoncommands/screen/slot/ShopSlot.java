/*
 * Inventory slot for a player shop that filters what may be placed in it by the block entity's
 * currentItem string, read fresh on every placement check.
 */
package net.meltedor.dragoncommands.screen.slot;

import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

import org.jetbrains.annotations.NotNull;

public class ShopSlot extends SlotItemHandler {
    /**
     * The slot keeps a reference to the block entity, so changing currentItem changes what this
     * slot accepts without rebuilding the slot.
     */
    PlayerShopBlockEntity block;
    public ShopSlot(IItemHandler itemHandler, int index, int xPosition, int yPosition ,PlayerShopBlockEntity blockEntity) {
        super(itemHandler, index, xPosition, yPosition);
        block = blockEntity;
    }

    // Once the shop has an item set, only stacks of that item (by "namespace:path") are accepted
    @Override
    public boolean m_5857_(@NotNull ItemStack stack) {
        // An empty currentItem means no item is set yet, so the base slot rules decide.
        if(block.currentItem.equals("")) {
            return super.m_5857_(stack);
        }
        ResourceLocation resourceLocation = stack.m_41720_().getRegistryName();
        // For example, namespace "minecraft" and path "stone" give "minecraft:stone", which must
        // equal currentItem exactly.
        return (resourceLocation.m_135827_()+":"+resourceLocation.m_135815_()).equals(block.currentItem);
    }
}
