// Stand-in for Forge's SimpleChannel: encodes each message, decodes it and handles it at once on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    /**
     * The index is ignored and messages are keyed by class, unlike Forge, which uses the index as
     * discriminator.
     */
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message<>(encoder, decoder, handler));
    }

    /** The client's message reaches the server with the client's own server player as sender. */
    public <M> void sendToServer(M message) { handle(lookup(message), message, clientsServerPlayer()); }

    /** Reaches the client only when the target is the client's own server player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Message<M> registered = lookup(message);
        ServerPlayer client = clientsServerPlayer();
        if (client != null && target.target() == client) handle(registered, message, null);
    }

    private static ServerPlayer clientsServerPlayer() {
        Player client = Minecraft.m_91087_().f_91074_;
        return client == null ? null : MinecraftServer.instance.getPlayer(client.m_20148_());
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> lookup(M message) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message class " + message.getClass().getName());
        return registered;
    }

    /**
     * The message is handled at once on the calling thread; Forge sends the bytes and handles them
     * on a network thread.
     */
    private static <M> void handle(Message<M> registered, M message, ServerPlayer sender) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registered.encoder().accept(message, buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        registered.handler().accept(registered.decoder().apply(buffer), () -> context);
    }
}
