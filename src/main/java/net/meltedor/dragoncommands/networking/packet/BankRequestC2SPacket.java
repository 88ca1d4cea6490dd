/*
 * Lets a client buy coin items with money from its economy capability. The packet carries a coin
 * value and a count. On the server the handler first checks that a coin item with that value
 * exists and stops silently if not. It then checks that the inventory has room for the count,
 * takes value times count from the balance, and only then gives the coins. A failure at either of
 * those later steps sends the player a chat message instead.
 */
package net.meltedor.dragoncommands.networking.packet;

import java.util.function.Supplier;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.meltedor.dragoncommands.item.custom.CoinItem;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class BankRequestC2SPacket {
    /**
     * Face value of one coin; it also forms the item id "dragoncommands:coin" + value.
     */
    private int value;
    /**
     * How many coins are wanted. The price is value * numberOfCoins, so 5 coins of 10 cost 50.
     */
    private int numberOfCoins;

    public BankRequestC2SPacket(int value, int numberOfCoins){
        this.value = value;
        this.numberOfCoins = numberOfCoins;
    }

    public BankRequestC2SPacket(FriendlyByteBuf buf){
        this.value = buf.readInt();
        this.numberOfCoins = buf.readInt();
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            Player player = context.getSender();
            // Only the coins that exist are sold.
            if (!(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dragoncommands:coin" + value)) instanceof CoinItem)) return;
            boolean canExecute = false;
            // Worked case for 100 coins with one stack of 50 of this coin followed by empty slots:
            // 100 - 14 = 86, then 86 - 64 = 22, then 22 - 64 = -42, so three slots suffice.
            int numberNeeded = numberOfCoins;
            // Each empty slot takes 64 coins and each stack of the same coin what it lacks of 64,
            // so at most 36 * 64 coins are paid for.
            for (ItemStack i : player.m_150109_().f_35974_) {
                if (i.m_41619_() || i.m_41720_().getRegistryName().toString().equals("dragoncommands:coin" + value)) {
                    numberNeeded -= (64 - i.m_41613_());
                    if (numberNeeded <= 0) {
                        canExecute = true;
                        break;
                    }
                }
            }
            if (canExecute) {
                // The space check runs before payment, so a full inventory never costs money. A
                // player without the capability gets nothing and no message.
                player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(economy -> {
                    if(economy.remove(value * numberOfCoins)){
                        Item i = ForgeRegistries.ITEMS.getValue(new ResourceLocation("dragoncommands:coin" + value));
                        ItemStack item = new ItemStack(i, numberOfCoins);
                        player.m_36356_(item);
                        player.m_6352_(new TextComponent(numberOfCoins + " coins of " + value + " were added to your inventory!"), player.m_142081_());
                    } else {
                        player.m_6352_(new TextComponent("You don't have enough funds!"), player.m_142081_());
                    }
                });
            } else {
                player.m_6352_(new TextComponent("You don't have enough space in the inventory to receive the coins"), player.m_142081_());
            }
        });
        context.setPacketHandled(true);
        return true;
    }

    public static BankRequestC2SPacket decode(FriendlyByteBuf friendlyByteBuf) {
        return new BankRequestC2SPacket(friendlyByteBuf);
    }

    /**
     * Writes the two ints in the order the buffer constructor reads them back.
     */
    public static void encode(BankRequestC2SPacket value, FriendlyByteBuf friendlyByteBuf) {
        friendlyByteBuf.writeInt(value.value);
        friendlyByteBuf.writeInt(value.numberOfCoins);
    }
}
