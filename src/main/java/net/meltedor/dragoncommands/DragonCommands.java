/*
 * Entry point of the mod. The constructor hooks setup and registration onto the mod event bus and
 * registers this instance on the Forge bus, so onServerStarting runs at each server start. On the
 * client, a nested class pairs the mod's menu types with their screens. At server start the static
 * serverProperties is loaded from a JSON file in the working directory, and defaults are written
 * when nothing was read. ClaimRegister.claimData is then rebuilt from the claims file; other code
 * reads both of these shared statics.
 */
package net.meltedor.dragoncommands;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.meltedor.dragoncommands.block.ModBlocks;
import net.meltedor.dragoncommands.block.entity.ModBlockEntities;
import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.meltedor.dragoncommands.events.ModEvents;
import net.meltedor.dragoncommands.item.ModItems;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.screen.BankScreen;
import net.meltedor.dragoncommands.screen.ModMenuTypes;
import net.meltedor.dragoncommands.screen.PlayerShopBuyScreen;
import net.meltedor.dragoncommands.screen.PlayerShopScreen;
import net.meltedor.dragoncommands.serverproperties.PropertiesClass;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(DragonCommands.MODID)
@SuppressWarnings({"UnusedDeclaration", "NullAway.Init"})

public class DragonCommands
{
    // Assigned only in onServerStarting, so it stays null until the first server start and is
    // replaced on every later one.
    public static PropertiesClass serverProperties;
    // Define mod id in a common place for everything to reference
    public static final String MODID = "dragoncommands";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();
    // Relative path, so java.io.File resolves it against the process working directory; the same
    // path is used for reading and for writing defaults.
    private static final String path = "dragoncommandsProperties.json";

    public DragonCommands() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Network messages are registered during common setup, after the constructor has returned.
        modEventBus.addListener(this::commonSetup);
        // RegisterCapabilitiesEvent is fired on the mod bus, which ModEvents is not subscribed to.
        modEventBus.addListener(ModEvents::onRegisterCapabilities);
        // Each registry class gets the mod bus here, in the constructor, so its entries are
        // attached before the bus fires its registration events.
        ModItems.register(modEventBus);
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModMenuTypes.register(modEventBus);

        // Without this call the instance method onServerStarting would never receive
        // ServerStartingEvent, and neither properties nor claims would load.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        ModMessages.register();
    }

    @Mod.EventBusSubscriber(modid = DragonCommands.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            LOGGER.info("HELLO FROM CLIENT SETUP");
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());

            ItemStack pS = new ItemStack(ModItems.PRESIDENT_STAFF.get());
            pS.m_41784_().m_128379_("showingClaims", false);

            // Each menu type is paired with the screen constructor built for it, so opening that
            // menu shows the matching screen.
            MenuScreens.m_96206_(ModMenuTypes.PLAYER_SHOP_MENU.get(), PlayerShopScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.PLAYER_SHOP_BUY_MENU.get(), PlayerShopBuyScreen::new);
            MenuScreens.m_96206_(ModMenuTypes.BANK_MENU.get(), BankScreen::new);
        }

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

        LOGGER.info("Starting server, reading dragonCommands properties.");

        //reads serverProperties
        serverProperties = new PropertiesClass();
        // Stays empty when the file is missing or has no lines; that empty value is what triggers
        // the default write below.
        String fromJson = "";
        try {
            File myObj = new File(path);
            if (myObj.exists()) {
                Scanner myReader = new Scanner(myObj);
                while (myReader.hasNextLine()) {
                    String data = myReader.nextLine();
                    // Lines are joined with no separator, which JSON tolerates because line breaks
                    // are only whitespace between tokens.
                    fromJson += data;
                }
                myReader.close();
            }
            // With an empty fromJson, Gson returns null here; the empty-string check below then
            // replaces that null with a fresh PropertiesClass.
            serverProperties = new Gson().fromJson(fromJson, serverProperties.getClass());
        } catch (FileNotFoundException | JsonSyntaxException e) {
            // A file that isn't valid JSON leaves the defaults in use and the file as it is.
            e.printStackTrace();
        }

        //nothing was read, so the default properties are written to the file
        if (fromJson.equals("")) {
            // For example, on a first launch with no file, the defaults are serialized and saved,
            // so the next start reads them back. A write failure aborts the server start with a
            // RuntimeException.
            serverProperties = new PropertiesClass();
            try (FileWriter file = new FileWriter(path, false)) {
                file.write(new Gson().toJson(serverProperties));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        //Reads Claims
        List<LinkedTreeMap> temp = ClaimRegister.FromJson(ClaimRegister.path);
        // The list is recreated on every start, so a restart in the same process doesn't add
        // claims to those loaded earlier.
        ClaimRegister.claimData = new ArrayList<>();
        // A null result leaves claimData as the empty list just created.
        if (temp != null) {
            for (LinkedTreeMap l : temp) {
                ClaimRegister.claimData.add(new ClaimClass(l));
            }
            if (ClaimRegister.claimData == null) {
                ClaimRegister.claimData = new ArrayList<>();
            }
        }
    }
}
