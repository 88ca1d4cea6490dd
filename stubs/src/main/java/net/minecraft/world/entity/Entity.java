// Stand-in for Minecraft's Entity: its level, position, facing and the capabilities attached when it is made.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity extends CapabilityProvider {
    public Level f_19853_;
    protected UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    public float yRot;
    private boolean shiftKeyDown;

    protected Entity(Level level) {
        f_19853_ = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
        MinecraftForge.EVENT_BUS.post(event);
        attached.addAll(event.getCapabilities().values());
    }

    public Level m_183503_() {
        return f_19853_;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_6021_(double x, double y, double z) {
        setPos(x, y, z);
    }

    public double m_20275_(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public Component m_5446_() {
        // Gives the Java class's simple name, unlike Minecraft, which gives the custom name or the
        // entity type's name.
        return new TextComponent(getClass().getSimpleName());
    }

    public boolean m_20310_(int level) {
        return false;
    }

    public void m_6352_(Component message, UUID sender) {
    }
}
