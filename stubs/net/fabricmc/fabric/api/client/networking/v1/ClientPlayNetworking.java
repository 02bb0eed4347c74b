// Stand-in for Fabric API's ClientPlayNetworking: payloads cross through their registered codecs, with no socket.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> receivers = new HashMap<>();
    private static Consumer<class_8710> server = payload -> { };

    public static <T extends class_8710> void registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        receivers.put(id, handler);
    }

    /** Sends a payload to the game server, which reads it back with the codec registered for its id. */
    public static void send(class_8710 payload) {
        server.accept(transfer(PayloadTypeRegistry.playC2S(), payload));
    }

    /** Stand-in only: sets the game server's part, which gets each payload the client sends. */
    public static void setServer(Consumer<class_8710> gameServer) {
        server = gameServer;
    }

    /** Stand-in only: the game server sends a payload to this client; it reaches the receiver registered for its id. */
    @SuppressWarnings("unchecked")
    public static void receiveFromServer(class_310 client, class_8710 payload) {
        class_8710 received = transfer(PayloadTypeRegistry.playS2C(), payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) receivers.get(received.method_56479());
        if (handler != null) {
            handler.receive(received, () -> client);
        }
    }

    @SuppressWarnings("unchecked")
    private static class_8710 transfer(PayloadTypeRegistry<class_9129> registry, class_8710 payload) {
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) registry.codec(payload.method_56479());
        if (codec == null) {
            throw new IllegalStateException("No codec registered for " + payload.method_56479());
        }
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        return codec.decode(buf);
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
