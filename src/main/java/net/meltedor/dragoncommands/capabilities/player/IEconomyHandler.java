/*
 * Declares an integer balance that can be added to, removed from, read and set.
 */
package net.meltedor.dragoncommands.capabilities.player;

public interface IEconomyHandler {
    void add(int i);

    boolean remove(int i);

    int balance();

    void setBalance(int i);
}
