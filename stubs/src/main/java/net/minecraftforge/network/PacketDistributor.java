// Stand-in for Forge's PacketDistributor: picks the players a message to clients goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(player -> List.of(player.get()));
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>(none -> MinecraftServer.getCurrent().getPlayerList());

    private final Function<Supplier<T>, List<ServerPlayer>> targets;

    private PacketDistributor(Function<Supplier<T>, List<ServerPlayer>> targets) {
        this.targets = targets;
    }

    public PacketTarget with(Supplier<T> argument) {
        // Reads the supplier here; Forge's target reads it only when a message is sent.
        return new PacketTarget(List.copyOf(targets.apply(argument)));
    }

    public PacketTarget noArg() {
        return with(() -> null);
    }

    public record PacketTarget(List<ServerPlayer> players) {
    }
}
