/*
 * Registers the three screen menu types in a deferred register, each made by IForgeMenuType.create
 * from the menu's buffer constructor, so opening one needs the extra data those constructors read.
 * The menu constructors call get() on their own entry here, so no menu can be built before
 * register(eventBus) has hooked MENUS to the mod bus and the registry has fired.
 */
package net.meltedor.dragoncommands.screen;

import net.meltedor.dragoncommands.DragonCommands;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(ForgeRegistries.CONTAINERS, DragonCommands.MODID);

    /**
     * The client makes each menu with the constructor that reads the block position from the
     * buffer.
     */
    public static final RegistryObject<MenuType<PlayerShopMenu>> PLAYER_SHOP_MENU =
            MENUS.register("player_shop_menu", () -> IForgeMenuType.create(PlayerShopMenu::new));
    public static final RegistryObject<MenuType<PlayerShopBuyMenu>> PLAYER_SHOP_BUY_MENU =
            MENUS.register("player_shop_buy_menu", () -> IForgeMenuType.create(PlayerShopBuyMenu::new));
    public static final RegistryObject<MenuType<BankMenu>> BANK_MENU =
            MENUS.register("bank_menu", () -> IForgeMenuType.create(BankMenu::new));

    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
