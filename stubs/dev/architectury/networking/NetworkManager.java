// Stand-in for the cross-loader library's networking: one connection looped back in this process.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class NetworkManager {
    public enum Side {
        S2C, C2S;

        private final Map<ResourceLocation, NetworkReceiver<RegistryFriendlyByteBuf>> receivers = new HashMap<>();

        private void deliver(ResourceLocation id, RegistryFriendlyByteBuf buf) {
            receivers.get(id).receive(buf, () -> null);
        }
    }

    public interface NetworkReceiver<T> {
        void receive(T buf, PacketContext context);
    }

    public interface PacketContext {
        Player getPlayer();
    }

    public static Side s2c() {
        return Side.S2C;
    }

    public static Side c2s() {
        return Side.C2S;
    }

    public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver<RegistryFriendlyByteBuf> receiver) {
        side.receivers.put(id, receiver);
    }

    public static void registerS2CPayloadType(ResourceLocation id) {
    }

    public static boolean canServerReceive(ResourceLocation id) {
        return Side.C2S.receivers.containsKey(id);
    }

    /**
     * Ignores the player and hands the buffer to this process's S2C receiver, unlike the library,
     * which sends it over that player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, ResourceLocation id, RegistryFriendlyByteBuf buf) {
        Side.S2C.deliver(id, buf);
    }

    public static void sendToServer(ResourceLocation id, RegistryFriendlyByteBuf buf) {
        Side.C2S.deliver(id, buf);
    }
}
