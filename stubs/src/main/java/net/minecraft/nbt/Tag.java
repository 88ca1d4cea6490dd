// Stand-in for Minecraft's NBT Tag: the common type of CompoundTag and ListTag.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();
}
