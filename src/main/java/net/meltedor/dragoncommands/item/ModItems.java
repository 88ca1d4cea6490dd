/*
 * Collects seven items in a Forge DeferredRegister under the mod id: a staff and a scroll built
 * with m_41487_(1), and five CoinItem variants built with m_41487_(64) that carry the values 1, 5,
 * 10, 20 and 50. All of them pass ModCreativeModeTab.TEST_TAB to m_41491_. The suppliers run only
 * when Forge fires registration after register(eventBus), so the RegistryObject fields can't be
 * read with get() before then.
 */
package net.meltedor.dragoncommands.item;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.item.custom.CoinItem;
import net.meltedor.dragoncommands.item.custom.PeaceScrollItem;
import net.meltedor.dragoncommands.item.custom.PresidentStaffItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    /**
     * Each name given to ITEMS.register below becomes an id in the DragonCommands.MODID namespace,
     * for example "coin5".
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, DragonCommands.MODID);

    public static final RegistryObject<Item> PRESIDENT_STAFF = ITEMS.register("president_staff",
            () -> new PresidentStaffItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(1)));

    public static final RegistryObject<Item> PEACE_SCROLL = ITEMS.register("peace_scroll",
            () -> new PeaceScrollItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(1)));

    /**
     * The second constructor argument is the amount CoinItem adds to the player's balance for each
     * coin used.
     */
    public static final RegistryObject<Item> COIN1 = ITEMS.register("coin1",
            () -> new CoinItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(64), 1));
    public static final RegistryObject<Item> COIN5 = ITEMS.register("coin5",
            () -> new CoinItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(64), 5));
    public static final RegistryObject<Item> COIN10 = ITEMS.register("coin10",
            () -> new CoinItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(64), 10));
    public static final RegistryObject<Item> COIN20 = ITEMS.register("coin20",
            () -> new CoinItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(64), 20));
    public static final RegistryObject<Item> COIN50 = ITEMS.register("coin50",
            () -> new CoinItem(new Item.Properties().m_41491_(ModCreativeModeTab.TEST_TAB).m_41487_(64), 50));

    /**
     * This needs the mod event bus during setup. Without the call none of the suppliers above run
     * and every RegistryObject stays empty.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }
}
