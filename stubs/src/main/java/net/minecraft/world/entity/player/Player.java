// Stand-in for Minecraft's Player: a named entity with an inventory, whose messages go to its chat;
// its display name shows its team's prefix before its name.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    // All this player has been told, in order.
    public final List<String> chat = new ArrayList<>();
    public AbstractContainerMenu containerMenu;
    public String teamPrefix = "";

    protected Player(Level level, String name) {
        super(level);
        this.name = name;
        // Minecraft takes the UUID from the player's game profile; here it is always derived from
        // the name.
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public Component m_7755_() {
        return new TextComponent(name);
    }

    @Override
    public Component m_5446_() {
        // Minecraft formats this through the team, with prefix, suffix and colour; this stub adds
        // only the prefix.
        return new TextComponent(teamPrefix + name);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.add(stack);
    }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.selected) : inventory.offhand;
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.selected, stack);
        else inventory.offhand = stack;
    }

    @Override
    public void m_6352_(Component message, UUID sender) {
        chat.add(message.getString());
        System.out.println("[" + name + "] " + message.getString());
    }
}
