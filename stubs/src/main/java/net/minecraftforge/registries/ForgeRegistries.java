// Stand-in for Forge's ForgeRegistries: the registries the mod fills, in the order the host fires them.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(() -> Blocks.f_50016_);
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(() -> Items.f_41852_);
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITIES = new ForgeRegistry<>(() -> null);
    public static final ForgeRegistry<MenuType<?>> CONTAINERS = new ForgeRegistry<>(() -> null);

    /**
     * Forge has no such list; it fires blocks first and items next, then the others.
     */
    public static final List<ForgeRegistry<?>> ORDER = List.of(BLOCKS, ITEMS, BLOCK_ENTITIES, CONTAINERS);
}
