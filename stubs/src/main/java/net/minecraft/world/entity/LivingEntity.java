// Stand-in for Minecraft's LivingEntity: what it holds in its hands, and its death.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    protected LivingEntity(Level level) {
        super(level);
    }

    public abstract ItemStack getItemInHand(InteractionHand hand);

    public abstract void m_21008_(InteractionHand hand, ItemStack stack);

    public ItemStack m_21205_() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    // The host kills the entity; Forge posts LivingDeathEvent, and a cancelled one keeps it alive.
    public boolean die() {
        return !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
    }
}
