// Stand-in for Minecraft's ItemStack: an item, a count and an optional tag; empty reads as air.
package net.minecraft.world.item;

import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return item == null || item == Items.f_41852_ || count <= 0;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    public int getMaxStackSize() {
        return m_41720_().getMaxStackSize();
    }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public Component m_41611_() {
        // Minecraft gives a translatable name, or the custom name from the tag; this stub gives
        // the key text itself.
        return new TextComponent(m_41720_().getDescriptionId());
    }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.tag, b.tag);
    }

    public CompoundTag save(CompoundTag nbt) {
        nbt.m_128359_("id", m_41720_().getRegistryName().toString());
        // Minecraft writes Count as a byte and reads it back as one; this stub writes and reads an
        // int.
        nbt.m_128405_("Count", m_41613_());
        if (tag != null) nbt.m_128365_("tag", tag.copy());
        return nbt;
    }

    public static ItemStack of(CompoundTag nbt) {
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.m_128461_("id"))), nbt.m_128451_("Count"));
        if (nbt.m_128441_("tag")) stack.tag = nbt.m_128469_("tag").copy();
        return stack;
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_().getRegistryName();
    }
}
