/*
 * Carries a shop's block position from a client that wants to buy, and runs the purchase on the
 * server. The handler checks that the block there is a player shop within reach, then charges the
 * buyer the shop's sellAmount. If a player whose name matches the owner is found, that player is
 * credited and told of the sale; otherwise the money is added to the shop's stored amount. Finally
 * one item is dropped.
 */
package net.meltedor.dragoncommands.networking.packet;

import java.util.function.Supplier;

import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class Ask4TradePlayerShopC2SPacket{
    BlockPos pos;

    public Ask4TradePlayerShopC2SPacket(FriendlyByteBuf buf){
        // Must read what encode writes, in the same order.
        this.pos = buf.m_130135_();
    }

    public Ask4TradePlayerShopC2SPacket(BlockPos pos){
        this.pos = pos;
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // The work is queued to run on the server's main thread because it touches block entities
        // and player data. setPacketHandled below runs right away, before the queued task.
        context.enqueueWork(() -> {
            Player playerBought = context.getSender();
            // Only a shop within the reach a menu allows (8 blocks from its centre) sells.
            if (!(playerBought.f_19853_.m_7702_(pos) instanceof PlayerShopBlockEntity pShop)
                    || playerBought.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 64.0) return;
            playerBought.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(buyerEconomy -> {
                // An empty shop stops here without a word: no money moves and no message is sent.
                if(!pShop.isInventoryEmpty()) {
                    // The buyer is charged before the seller is looked up, so the money is taken
                    // whether or not the owner is online.
                    if (buyerEconomy.remove(pShop.sellAmount)) {
                        Player playerSelling = null;
                        // Matches players by name against the owner string. The loop keeps going
                        // after a match, so when two names match, the last player found is used.
                        for(Player t: playerBought.f_19853_.m_6907_()){
                            if(t.m_7755_().getString().equals(pShop.getOwner())){
                                playerSelling = t;
                            }
                        }
                        // With no matching player, the price goes into the shop's stored amount
                        // instead: 30 stored plus a sellAmount of 5 gives 35.
                        if(playerSelling == null){
                            pShop.setAmountStored(pShop.amountStored + pShop.sellAmount);
                        } else {
                            playerSelling.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(sellerEconomy -> {
                                sellerEconomy.add(pShop.sellAmount);
                            });
                            playerSelling.m_6352_(new TextComponent("You just sold a " + pShop.currentItem + " to " + playerBought.m_5446_().getString()), playerSelling.m_142081_());
                        }
                        playerBought.m_6352_(new TextComponent("You just bought the item!"), playerBought.m_142081_());
                        pShop.dropOne(playerBought.f_19853_, pos);
                    } else {
                        playerBought.m_6352_(new TextComponent("You don't have enough funds!"), playerBought.m_142081_());
                    }
                }
            });
        });

        context.setPacketHandled(true);
        return true;
    }

    public static Ask4TradePlayerShopC2SPacket decode(FriendlyByteBuf friendlyByteBuf) {
        return new Ask4TradePlayerShopC2SPacket(friendlyByteBuf);
    }

    public static void encode(Ask4TradePlayerShopC2SPacket value, FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.m_130064_(value.pos);
    }
}
