/*
 * Lets a client set the price of a player shop it owns. The client sends the new price and the
 * shop position. On the server the price is applied only when the block there is a player shop,
 * its owner string equals the sender's name, and the sender is close enough. A request that fails
 * any check is dropped without a reply.
 */
package net.meltedor.dragoncommands.networking.packet;

import java.util.function.Supplier;

import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;

public class RegisterShopC2SPacket{
    /**
     * New sell price as sent by the client; it is passed to SetAmount unchanged.
     */
    private int value;
    private BlockPos pos;

    public RegisterShopC2SPacket(int value, BlockPos pos){
        this.value = value;
        this.pos = pos;
    }

    public RegisterShopC2SPacket(FriendlyByteBuf buf){
        this.value = buf.readInt();
        this.pos = buf.m_130135_();
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            Level level = player.m_183503_();

            BlockEntity temp = level.m_7702_(pos);
            // Only the shop's owner, within the reach a menu allows, sets its price.
            if (temp instanceof PlayerShopBlockEntity playerShop && playerShop.getOwner().equals(player.m_7755_().getString())
                    && player.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) <= 64.0) {
                // Changes the server's block entity; the handler itself sends no update to
                // clients.
                playerShop.SetAmount(value);
            }
        });
        context.setPacketHandled(true);
        return true;
    }

    public static RegisterShopC2SPacket decode(FriendlyByteBuf friendlyByteBuf) {
        return new RegisterShopC2SPacket(friendlyByteBuf);
    }

    /**
     * The field order, int then position, matches the buffer constructor.
     */
    public static void encode(RegisterShopC2SPacket value, FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.writeInt(value.value);
        friendlyByteBuf.m_130064_(value.pos);
    }
}
