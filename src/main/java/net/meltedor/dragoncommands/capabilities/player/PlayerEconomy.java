/*
 * Keeps one integer balance that starts at the server's configured starting amount. add and remove
 * ignore non-positive values, and remove also refuses to overdraw and reports whether it
 * succeeded. setBalance and loading from NBT assign the value without any checks.
 */
package net.meltedor.dragoncommands.capabilities.player;

import net.meltedor.dragoncommands.DragonCommands;
import net.minecraft.nbt.CompoundTag;

public class PlayerEconomy implements IEconomyHandler{
    private int balance = DragonCommands.serverProperties.startingAmount;

    @Override
    public void add(int value) {
        if(value > 0)
            balance += value;
    }

    @Override
    public boolean remove(int value) {
        // With balance 50, remove(80) returns false and leaves 50, while remove(30) returns true
        // and leaves 20.
        if(value > 0 && balance >= value){
            balance -= value;
            return true;
        }
        return false;
    }

    @Override
    public int balance() {
        return balance;
    }

    @Override
    public void setBalance(int value) {
        balance = value;
    }

    public void copyFrom(PlayerEconomy source) {
        this.balance = source.balance;
    }

    public void saveNBTData(CompoundTag nbt) {
        nbt.m_128405_("balance", balance);
    }

    public void loadNBTData(CompoundTag nbt) {
        balance = nbt.m_128451_("balance");
    }
}
