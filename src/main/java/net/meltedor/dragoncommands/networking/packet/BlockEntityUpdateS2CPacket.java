/*
 * Sends a player shop's item name, price and position from the server to clients, so the client
 * copy of the shop block entity shows the same values. Encode and decode must keep the same field
 * order: string, then int, then position.
 */
package net.meltedor.dragoncommands.networking.packet;

import java.util.function.Supplier;

import net.meltedor.dragoncommands.block.entity.costum.PlayerShopBlockEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class BlockEntityUpdateS2CPacket {
    String item;
    int sellAmount;
    BlockPos pos;

    public static void encode(BlockEntityUpdateS2CPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130072_(packet.item, packet.item.length()); // Encode the string straight into the buffer
        buffer.writeInt(packet.sellAmount);
        buffer.m_130064_(packet.pos);
    }

    public static BlockEntityUpdateS2CPacket decode(FriendlyByteBuf buffer) {
        return new BlockEntityUpdateS2CPacket(
                buffer.m_130277_(),
                buffer.readInt(),
                buffer.m_130135_());
    }

    public BlockEntityUpdateS2CPacket(String item, int sellAmount, BlockPos pos) {
        this.item = item;
        this.sellAmount = sellAmount;
        this.pos = pos;
    }

    public static void handle(BlockEntityUpdateS2CPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();

        context.enqueueWork(() -> {
            // CLIENTSIDE
            PlayerShopBlockEntity pShop = (PlayerShopBlockEntity) Minecraft.m_91087_().f_91073_.m_7702_(packet.pos);
            pShop.currentItem = packet.item;
            pShop.SetAmount(packet.sellAmount);
        });

        // Marked handled at once; the update itself runs later, in the queued task.
        context.setPacketHandled(true);
    }
}
