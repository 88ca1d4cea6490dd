// Stand-in for Forge's SimpleChannel: each message is encoded to bytes, decoded on the other side and handled there.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(int id, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    // The registered messages by class, in registration order.
    public final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    // Sent by the client's player, which is the twin of the sending ServerPlayer.
    public <M> void sendToServer(M message) {
        // Delivers at once on the calling thread with no connection between the sides, unlike
        // Forge, which sends the packet over the network.
        deliver(message, NetworkDirection.PLAY_TO_SERVER, Minecraft.m_91087_().player.serverPlayer);
    }

    // Each receiving player's client handles its own copy, with that player as the client's player;
    // the client's own player is put back after each delivery.
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Minecraft client = Minecraft.m_91087_();
        LocalPlayer own = client.player;
        for (ServerPlayer player : target.players()) {
            client.player = player.client;
            deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
            client.player = own;
        }
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> sent = (Message<M>) messages.get(message.getClass());
        if (sent == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        FriendlyByteBuf bytes = new FriendlyByteBuf(Unpooled.buffer());
        // Writes the id as an int; Forge writes the message index as one byte.
        bytes.writeInt(sent.id());
        sent.encoder().accept(message, bytes);
        int id = bytes.readInt();
        Message<Object> received = (Message<Object>) messages.values().stream().filter(m -> m.id() == id).findFirst().orElseThrow();
        if (received.direction() != direction) throw new IllegalStateException("Message " + id + " on " + name + " was sent the wrong way");
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs on the sending thread; in Forge it runs on the receiving side's network
        // thread.
        received.consumer().accept(received.decoder().apply(bytes), () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumer(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public MessageBuilder<M> consumer(ToBooleanBiFunction<M, Supplier<NetworkEvent.Context>> handler) {
            consumer = (message, context) -> context.get().setPacketHandled(handler.applyAsBool(message, context));
            return this;
        }

        public void add() {
            if (channel.messages.putIfAbsent(type, new Message<>(id, direction, encoder, decoder, consumer)) != null)
                throw new IllegalStateException("Message " + type + " registered twice");
        }

        public interface ToBooleanBiFunction<A, B> {
            boolean applyAsBool(A a, B b);
        }
    }
}
