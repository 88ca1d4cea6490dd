/*
 * Attaches one lazily created PlayerEconomy to its owner as a Forge capability and saves and
 * restores it as NBT. Capability lookups, serializeNBT and deserializeNBT all go through
 * createPlayerEconomy, so they share the same instance whichever is called first.
 */
package net.meltedor.dragoncommands.capabilities.player;

import com.google.gson.internal.LinkedTreeMap;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PlayerEconomyProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static Capability<PlayerEconomy> PLAYER_ECONOMY = CapabilityManager.get(new CapabilityToken<PlayerEconomy>(){});

    /**
     * Static, so one map is shared by every provider, and it is not part of any provider's saved
     * NBT.
     */
    public static LinkedTreeMap<String, Integer> balances = new LinkedTreeMap<>();

    private PlayerEconomy playerEconomy = null;
    private final LazyOptional<PlayerEconomy> optional = LazyOptional.of(this::createPlayerEconomy);

    private PlayerEconomy createPlayerEconomy() {
        if (this.playerEconomy == null) {
            this.playerEconomy = new PlayerEconomy();
        }

        return this.playerEconomy;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Any other capability, from any side, yields an empty optional.
        if (cap == PLAYER_ECONOMY)
            return optional.cast();

        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        // Writes into a fresh tag on each call, holding only the "balance" key.
        createPlayerEconomy().saveNBTData(nbt);
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        createPlayerEconomy().loadNBTData(nbt);
    }
}
