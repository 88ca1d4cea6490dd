/*
 * Subscribes static handlers to the Forge event bus that tie the mod into the game. At command
 * registration it hands the dispatcher to each command class. Block breaks and player block
 * placements are cancelled when ClaimRegister.CheckIfIsProtected returns true, and each login
 * sends ClaimRegister.claimData to that player. It also attaches a PlayerEconomyProvider to
 * players and carries balances across death through the static PlayerEconomyProvider.balances map,
 * which needs onDeath to store a value before onPlayerClone reads it.
 */
package net.meltedor.dragoncommands.events;

import net.meltedor.dragoncommands.DragonCommands;
import net.meltedor.dragoncommands.capabilities.player.PlayerEconomy;
import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.meltedor.dragoncommands.commands.AddMoneyCommand;
import net.meltedor.dragoncommands.commands.CheckMoneyCommand;
import net.meltedor.dragoncommands.commands.ClaimEnemyCommand;
import net.meltedor.dragoncommands.commands.ClaimInfoCommand;
import net.meltedor.dragoncommands.commands.ClaimRenameCommand;
import net.meltedor.dragoncommands.commands.ClaimSetOwnerCommand;
import net.meltedor.dragoncommands.commands.ClaimSetUnbreakableCommand;
import net.meltedor.dragoncommands.commands.ClaimTrustCommand;
import net.meltedor.dragoncommands.commands.ClaimUntrustCommand;
import net.meltedor.dragoncommands.commands.RemoveMoneyCommand;
import net.meltedor.dragoncommands.commands.SetMoneyCommand;
import net.meltedor.dragoncommands.commands.SetSpawnCommand;
import net.meltedor.dragoncommands.commands.SpawnCommand;
import net.meltedor.dragoncommands.commands.TransferMoneyCommand;
import net.meltedor.dragoncommands.networking.ModMessages;
import net.meltedor.dragoncommands.networking.packet.ClaimDataS2CPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.command.ConfigCommand;

@Mod.EventBusSubscriber(modid = DragonCommands.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    @SubscribeEvent
    public static void onCommandRegister(RegisterCommandsEvent event){
        System.out.println("Registering events");
        // RegisterCommandsEvent can fire more than once, at server start and on each datapack
        // reload, so these constructors run again each time with that event's dispatcher. The
        // objects are not kept, so anything they set up has to happen inside the constructor.
        new SpawnCommand(event.getDispatcher());
        new ClaimTrustCommand(event.getDispatcher());
        new ClaimRenameCommand(event.getDispatcher());
        new ClaimUntrustCommand(event.getDispatcher());
        new ClaimInfoCommand(event.getDispatcher());
        new SetSpawnCommand(event.getDispatcher());
        new TransferMoneyCommand(event.getDispatcher());
        new SetMoneyCommand(event.getDispatcher());
        new CheckMoneyCommand(event.getDispatcher());
        new ClaimSetUnbreakableCommand(event.getDispatcher());
        new ClaimSetOwnerCommand(event.getDispatcher());
        new ClaimEnemyCommand(event.getDispatcher());
        new RemoveMoneyCommand(event.getDispatcher());
        new AddMoneyCommand(event.getDispatcher());
        // Forge's own config command is added to the same dispatcher after the mod's commands.
        ConfigCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onBreakEvent(BlockEvent.BreakEvent event){
        // The break is cancelled whenever CheckIfIsProtected returns true for this player and
        // position, so what true means there decides who may break blocks.
        if(ClaimRegister.CheckIfIsProtected(event.getPlayer(), event.getPos())) event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onPlaceBlock(BlockEvent.EntityPlaceEvent event){
        // Placements by non-player entities skip the claim check here and are never cancelled by
        // this handler.
        if(event.getEntity() instanceof Player) {
            if(ClaimRegister.CheckIfIsProtected((Player) event.getEntity(), event.getPos())) event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event){
        // Every login sends the full claim list in one packet, and only to the player who just
        // joined.
        ModMessages.sendToPlayer(new ClaimDataS2CPacket(ClaimRegister.claimData), (ServerPlayer) event.getPlayer());
    }

    @SubscribeEvent
    public static void onAttachCapabilityPlayer(AttachCapabilitiesEvent<Entity> event){
        if (event.getObject() instanceof Player) {
            // Attaching is skipped when the entity already exposes PLAYER_ECONOMY, so a player
            // gets at most one provider from this handler.
            if(!event.getObject().getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).isPresent()){
                // Every Player entity gets the provider under the key "properties" in the mod's
                // namespace.
                event.addCapability(new ResourceLocation(DragonCommands.MODID, "properties"), new PlayerEconomyProvider());
            }
        }
    }

    // Remembers the balance by player name so it can be restored on the respawned player
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event){
        if(event.getEntityLiving() instanceof Player){
            var p = (Player) event.getEntityLiving();
            // Entries are put here and never removed, so a later death under the same m_7755_()
            // string overwrites the earlier balance.
            p.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(economy -> PlayerEconomyProvider.balances.put(p.m_7755_().getString(), economy.balance()));
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event){
        // Clones that are not caused by death are ignored, so the new player's capability is left
        // as it was created.
        if(event.isWasDeath()){
            var p = event.getPlayer();
            // Reads the value stored by onDeath under the same m_7755_() string, so onDeath must
            // have run for this player first.
            p.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(economy -> economy.setBalance(PlayerEconomyProvider.balances.get(p.m_7755_().getString())));
        }
    }

    @SubscribeEvent
    public static void onRegisterCapabilities(RegisterCapabilitiesEvent event){
        // Declaring PlayerEconomy as a capability type is what the getCapability(PLAYER_ECONOMY)
        // lookups above rely on.
        event.register(PlayerEconomy.class);
    }
}
