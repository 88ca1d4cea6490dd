/*
 * Registers the mod's two block entity types, the player shop and the bank, through a deferred
 * register keyed to the mod id. Each type is built from its block entity constructor and its block
 * in ModBlocks. Nothing is registered until register is given the mod event bus.
 */
package net.meltedor.dragoncommands.block.entity;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.block.ModBlocks;
import net.meltedor.dragoncommands.block.entity.costum.BankBlockEntity;
import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITIES, DragonCommands.MODID);

    /**
     * The supplier runs only when registration fires, so ModBlocks.PLAYER_SHOP must already be
     * registered by then for its get() call to succeed.
     */
    public static final RegistryObject<BlockEntityType<PlayerShopBlockEntity>> PLAYER_SHOP_ENTITY =
            BLOCK_ENTITIES.register("player_shop_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(PlayerShopBlockEntity::new, ModBlocks.PLAYER_SHOP.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<BankBlockEntity>> BANK_ENTITY =
            BLOCK_ENTITIES.register("bank_block_entity", () ->
                    BlockEntityType.Builder.m_155273_(BankBlockEntity::new, ModBlocks.BANK.get()).m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
