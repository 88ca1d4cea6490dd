/*
 * Carries the full list of claims from the server to the client, where it replaces
 * ClaimRegister.claimData as a whole. encode writes the list size followed by each claim's own
 * encoding. decode reads the count first and then that many claims, so both rely on ClaimClass's
 * buffer layout.
 */
package net.meltedor.dragoncommands.networking.packet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.meltedor.dragoncommands.claims.ClaimClass;
import net.meltedor.dragoncommands.claims.ClaimRegister;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ClaimDataS2CPacket {
    private final List<ClaimClass> claims;

    public ClaimDataS2CPacket(List<ClaimClass> list) {
        this.claims = list;
    }

    public static void encode(ClaimDataS2CPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.claims.size());
        for (ClaimClass item : packet.claims) {
            item.toPacketBuffer(buffer);
        }
    }

    public static ClaimDataS2CPacket decode(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        List<ClaimClass> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(ClaimClass.fromPacketBuffer(buffer));
        }
        return new ClaimDataS2CPacket(list);
    }

    public static void handle(ClaimDataS2CPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();

        context.enqueueWork(() -> {
            // CLIENTSIDE
            ClaimRegister.claimData = packet.claims;
        });

        context.setPacketHandled(true);
    }
}
