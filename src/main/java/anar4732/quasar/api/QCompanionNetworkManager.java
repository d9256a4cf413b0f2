/*
 * Carries JSON messages between client and server as one byte-array payload on two channel ids,
 * one per direction. It dispatches each received object by its "type" string to a handler added
 * with register. init must run first: it always sets up the client-to-server receiver, but it sets
 * up the server-to-client receiver only on the client; other environments just register the
 * server-to-client payload type. Senders build objects with createObject, add fields and pass them
 * to a sendMessage overload.
 */
package anar4732.quasar.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import dev.architectury.networking.NetworkManager;
import dev.architectury.platform.Platform;
import dev.architectury.utils.Env;

import io.netty.buffer.Unpooled;

import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class QCompanionNetworkManager {
    public static final ResourceLocation PACKET_ID_S2C = ResourceLocation.fromNamespaceAndPath("quasar", "network2c");
    public static final ResourceLocation PACKET_ID_C2S = ResourceLocation.fromNamespaceAndPath("quasar", "network2s");
    private static final Gson GSON = new Gson();

    /**
     * Entries have no equals override, so registering one name twice keeps both, and onMessage
     * calls whichever the HashSet yields first.
     */
    private static final Set<QCompanionNetworkMessageType> TYPES = new HashSet<>();

    public static void init() {
        // Both directions share this receiver: it decodes the payload bytes to a String, parses it
        // as a JsonObject and hands it to onMessage with the context's player.
        NetworkManager.NetworkReceiver<RegistryFriendlyByteBuf> receiver = (buf, context) -> onMessage(context.getPlayer(), GSON.fromJson(new String(buf.readByteArray()), JsonObject.class));
        NetworkManager.registerReceiver(NetworkManager.c2s(), PACKET_ID_C2S, receiver);
        if (Platform.getEnvironment() == Env.CLIENT) {
            NetworkManager.registerReceiver(NetworkManager.s2c(), PACKET_ID_S2C, receiver);
        } else {
            NetworkManager.registerS2CPayloadType(PACKET_ID_S2C);
        }
    }

    @NotNull
    private static RegistryFriendlyByteBuf writeByteBuf(JsonObject o) {
        var buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), QCompanionAPI.registryAccess);
        // The buffer holds one length-prefixed byte array of JSON text, which the receiver in init
        // reads back whole.
        buf.writeByteArray(GSON.toJson(o).getBytes());
        return buf;
    }

    public static JsonObject createObject(String type) {
        var o = new JsonObject();
        o.addProperty("type", type);
        return o;
    }

    public static void register(String type, BiConsumer<Player, JsonObject> handler) {
        TYPES.add(new QCompanionNetworkMessageType(type, handler));
    }

    public static void sendMessage(ServerPlayer player, JsonObject o) {
        NetworkManager.sendToPlayer(player, PACKET_ID_S2C, writeByteBuf(o));
    }

    @OnlyIn(Dist.CLIENT)
    public static void sendMessage(JsonObject o) {
        NetworkManager.sendToServer(PACKET_ID_C2S, writeByteBuf(o));
    }

    public static void onMessage(Player player, JsonObject o) {
        for (var type : TYPES) {
            // Every message must carry a "type" member; one whose type matches no registered
            // handler is dropped without any reply.
            if (type.type.equals(o.get("type").getAsString())) {
                type.handler.accept(player, o);
                return;
            }
        }
    }
}
