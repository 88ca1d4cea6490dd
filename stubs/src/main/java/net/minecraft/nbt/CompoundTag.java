// Stand-in for Minecraft's CompoundTag: named values; a missing or other-typed key reads 0, "", false or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag value) {
        values.put(key, value);
        return value;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128385_(String key, int[] value) {
        values.put(key, value.clone());
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] a ? a : new int[0];
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128473_(String key) {
        values.remove(key);
    }

    /**
     * Takes no element type, unlike Minecraft's getList(key, type).
     */
    public ListTag getList(String key) {
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof Tag t ? t.copy() : v instanceof int[] a ? a.clone() : v));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the text, so the same entries put in another order are unequal here, unlike
        // Minecraft's, which compares the maps.
        return o instanceof CompoundTag c && c.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        values.forEach((k, v) -> b.append(k).append(':').append(v instanceof int[] a ? java.util.Arrays.toString(a) : v).append(','));
        return b.append('}').toString();
    }
}
