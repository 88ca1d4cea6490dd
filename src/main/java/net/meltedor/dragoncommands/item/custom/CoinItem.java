/*
 * A coin item with a fixed integer value. When m_7203_ runs with level.m_5776_() false, it takes
 * the stack from the hand that was used and passes it to UseCoin. UseCoin adds the value to the
 * player's PLAYER_ECONOMY capability, shrinks the stack by one and tells the player.
 */
package net.meltedor.dragoncommands.item.custom;

import net.meltedor.dragoncommands.capabilities.player.PlayerEconomyProvider;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CoinItem extends Item {
    /**
     * Set once in the constructor from the ModItems registration, so each coin kind has a single
     * value.
     */
    int value;
    public CoinItem(Properties properties, int value) {
        super(properties);
        this.value = value;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if(!level.m_5776_()){
            // The stack is picked by the hand that triggered the use, m_21205_ for MAIN_HAND and
            // m_21206_ for OFF_HAND, so one branch runs per call.
            ItemStack stack = null;
            if(hand == InteractionHand.MAIN_HAND){
                stack = player.m_21205_();
                UseCoin(stack, player);
            }
            if(hand == InteractionHand.OFF_HAND){
                stack = player.m_21206_();
                UseCoin(stack, player);
            }
        }
        return super.m_7203_(level, player, hand);
    }

    // Credits the coin's value to the player's balance and consumes one coin
    private void UseCoin(ItemStack stack, Player player){
        if(stack != null){
            // If the player has no PLAYER_ECONOMY capability the lambda never runs, and the coin
            // is neither credited nor consumed.
            player.getCapability(PlayerEconomyProvider.PLAYER_ECONOMY).ifPresent(economy ->{
                economy.add(value);
                stack.m_41774_(1);
                player.m_6352_(new TextComponent("You just received " + value + " from your coin!"), player.m_142081_());
            });
        }
    }
}
