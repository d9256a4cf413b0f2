/*
 * Holds one chat message: the channel it belongs to, the sending player's UUID and the message
 * text as a Component, which ComponentSerializer can map to JSON.
 */
package anar4732.quasar.api;

import java.io.Serializable;
import java.util.UUID;

import net.minecraft.network.chat.Component;

public class QCPlayerMessage implements Serializable {
    public QCChatChannel channel;
    public UUID playerId;
    public Component message;

    public QCPlayerMessage() {

    }

    public QCPlayerMessage(QCChatChannel channel, UUID playerId, Component message) {
        this.channel = channel;
        this.playerId = playerId;
        this.message = message;
    }
}
