/*
 * Sets up the single network channel the mod's packets travel on and gives helpers to send them.
 * register must run once before any send, on both client and server, because each packet class
 * gets its id from the order of the registration calls. The two sides only agree on which id means
 * which packet if they register the same classes in the same order. A peer's channel version is
 * accepted only when it equals "1", the same value this side announces.
 */
package net.meltedor.dragoncommands.networking;

import net.meltedor.dragoncommands.networking.packet.Ask4TradePlayerShopC2SPacket;
import net.meltedor.dragoncommands.networking.packet.BankRequestC2SPacket;
import net.meltedor.dragoncommands.networking.packet.BlockEntityUpdateS2CPacket;
import net.meltedor.dragoncommands.networking.packet.ClaimDataS2CPacket;
import net.meltedor.dragoncommands.networking.packet.RegisterShopC2SPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Counter behind id(). Each call returns the current value and then increments it, so the five
     * registrations below get ids 0 to 4, in order.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }

    private static final String PROTOCOL_VERSION = "1";

    /**
     * The three lambdas supply this side's version, then decide whether a client's version and a
     * server's version are accepted; both checks accept only "1".
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("mymodid", "main"),
            () -> PROTOCOL_VERSION,
            version -> "1".equals(version),
            version -> "1".equals(version));

    public static void register(){
        // The direction tells Forge which side may receive the packet. S2C packets are consumed on
        // the client and C2S packets on the server.
        INSTANCE.messageBuilder(ClaimDataS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ClaimDataS2CPacket::decode)
                .encoder(ClaimDataS2CPacket::encode)
                .consumer(ClaimDataS2CPacket::handle).add();

        INSTANCE.messageBuilder(BlockEntityUpdateS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(BlockEntityUpdateS2CPacket::decode)
                .encoder(BlockEntityUpdateS2CPacket::encode)
                .consumer(BlockEntityUpdateS2CPacket::handle).add();

        INSTANCE.messageBuilder(RegisterShopC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(RegisterShopC2SPacket::decode)
                .encoder(RegisterShopC2SPacket::encode)
                .consumer(RegisterShopC2SPacket::handle).add();

        INSTANCE.messageBuilder(Ask4TradePlayerShopC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(Ask4TradePlayerShopC2SPacket::decode)
                .encoder(Ask4TradePlayerShopC2SPacket::encode)
                .consumer(Ask4TradePlayerShopC2SPacket::handle).add();

        INSTANCE.messageBuilder(BankRequestC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(BankRequestC2SPacket::decode)
                .encoder(BankRequestC2SPacket::encode)
                .consumer(BankRequestC2SPacket::handle).add();
    }

    public static <MSG> void sendToServer(MSG message){
        INSTANCE.sendToServer(message);
    }

    /**
     * Targets one player through the PLAYER distributor, while sendToAllPlayers uses ALL to reach
     * every connected player.
     */
    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player){
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    public static <MSG> void sendToAllPlayers(MSG message){
        INSTANCE.send(PacketDistributor.ALL.noArg(), message);
    }
}
