package anar4732.quasar.client.neoforge;

import anar4732.quasar.api.QCompanionNetworkManager;

import dev.architectury.networking.NetworkManager;

public class QExpectPlatformImpl {
    /**
     * True when the server has a receiver for the mod's packets.
     */
    public static boolean shouldSendPacket() {
        // When this is false, closing a channel stays local and sends no packet.
        return NetworkManager.canServerReceive(QCompanionNetworkManager.PACKET_ID_C2S);
    }
}
