/*
 * Holds one static CreativeModeTab, "dragontab", whose m_6976_ override returns a new stack of the
 * PRESIDENT_STAFF item.
 */
package net.meltedor.dragoncommands.item;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModCreativeModeTab {
    public static final CreativeModeTab TEST_TAB = new CreativeModeTab("dragontab"){
        @Override
        public ItemStack m_6976_() {
            return new ItemStack(ModItems.PRESIDENT_STAFF.get());
        }
    };
}
