/*
 * Registers the mod's two blocks in a deferred block register and gives each a BlockItem of the
 * same name in ModItems' item register, shown in ModCreativeModeTab.TEST_TAB. Both blocks share
 * the same properties, built from Material.f_76279_ with m_60978_(2f). Nothing is created until
 * register(eventBus) hooks BLOCKS to the mod bus, and ModItems' register must also be hooked up
 * for the block items to exist.
 */
package net.meltedor.dragoncommands.block;

import java.util.function.Supplier;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.block.custom.BankBlock;
import net.meltedor.dragoncommands.block.custom.PlayerShopBlock;
import net.meltedor.dragoncommands.item.ModCreativeModeTab;
import net.meltedor.dragoncommands.item.ModItems;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, DragonCommands.MODID);

    public static final RegistryObject<Block> PLAYER_SHOP = registerBlock("player_shop",
            () -> new PlayerShopBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(2f)));

    public static final RegistryObject<Block> BANK = registerBlock("bank",
            () -> new BankBlock(BlockBehaviour.Properties.m_60939_(Material.f_76279_).m_60978_(2f)));

    /**
     * Each block also gets a BlockItem of the same name in the mod's tab, so players can hold and
     * place it.
     */
    private static RegistryObject<Block> registerBlock(String name, Supplier<Block> block) {
        RegistryObject<Block> registered = BLOCKS.register(name, block);
        // The item's supplier calls registered.get() only when the item register fires, so it
        // relies on Forge creating blocks before items.
        ModItems.ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB)));
        return registered;
    }

    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
