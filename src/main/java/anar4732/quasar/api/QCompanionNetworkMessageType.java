/*
 * Pairs a message type name with the handler that QCompanionNetworkManager.onMessage calls when an
 * incoming object's "type" equals that name.
 */
package anar4732.quasar.api;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.player.Player;

public class QCompanionNetworkMessageType {
    public final String type;
    public final BiConsumer<Player, JsonObject> handler;

    public QCompanionNetworkMessageType(String type, BiConsumer<Player, JsonObject> handler) {
        this.type = type;
        this.handler = handler;
    }
}
