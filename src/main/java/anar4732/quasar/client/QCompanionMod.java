/*
 * Keeps the client's copy of the server's chat channels, the lines received for each, and which
 * channel is selected, all in static fields shared with the tab screen. init registers two packet
 * handlers: "channels" replaces the list and selects its first entry, and "message" stores a line
 * under its channel's name, then shows it on the chat HUD if that channel is selected or flags the
 * channel unseen otherwise. selectChannel rebuilds the HUD from stored lines. Stored lines are
 * keyed by display name and never dropped, so a re-sent list that repeats a name brings that
 * channel's history back.
 */
package anar4732.quasar.client;

import anar4732.quasar.api.ComponentSerializer;
import anar4732.quasar.api.QCChatChannel;
import anar4732.quasar.api.QCPlayerMessage;
import anar4732.quasar.api.QCompanionNetworkManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/**
 * Common initializer: receives the server's chat channels and lines.
 */
public class QCompanionMod {
    /**
     * The Component adapter lets the Component fields inside channel and message packets decode
     * with the same Gson.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Component.class, new ComponentSerializer()).create();
    public static final List<QCChatChannel> channels = new ArrayList<>();
    public static QCChatChannel selected;
    private static final Map<String, List<Component>> lines = new HashMap<>();

    public static void init() {
        QCompanionNetworkManager.init();
        QCompanionNetworkManager.register("channels", (player, o) -> {
            channels.clear();
            channels.addAll(List.of(GSON.fromJson(o.get("channels"), QCChatChannel[].class)));
            // Selecting also clears the HUD, so an empty list leaves selected null and the HUD
            // blank.
            selectChannel(channels.isEmpty() ? null : channels.get(0));
        });
        QCompanionNetworkManager.register("message", (player, o) -> {
            QCPlayerMessage message = GSON.fromJson(o, QCPlayerMessage.class);
            for (QCChatChannel channel : channels) {
                // Channels match by display name only, so a packet naming no listed channel is
                // dropped without storing its line.
                if (channel.displayName.equals(message.channel.displayName)) {
                    lines.computeIfAbsent(channel.displayName, name -> new ArrayList<>()).add(message.message);
                    if (channel == selected) {
                        // The line was already stored above, so switching away and back replays it
                        // along with the rest.
                        Minecraft.getInstance().gui.getChat().addMessage(message.message);
                    } else {
                        channel.unseenMessages = true;
                    }
                    // Stops at the first match, so with duplicate names only the earliest channel
                    // gets the line.
                    return;
                }
            }
        });
    }

    /**
     * True while the server has listed at least one channel.
     */
    public static boolean shouldUseQChat() {
        return !channels.isEmpty();
    }

    /**
     * Marks the channel seen and shows its lines on the chat HUD.
     */
    public static void selectChannel(QCChatChannel channel) {
        selected = channel;
        var chat = Minecraft.getInstance().gui.getChat();
        // Passing false keeps the typed-message history; only the shown lines are replaced.
        chat.clearMessages(false);
        if (channel != null) {
            channel.unseenMessages = false;
            // Replays the channel's stored lines in arrival order; a channel with none leaves the
            // HUD empty.
            lines.getOrDefault(channel.displayName, List.of()).forEach(chat::addMessage);
        }
    }

    /**
     * Drops the channel and tells the server.
     */
    public static void closeChannel(QCChatChannel channel) {
        channels.remove(channel);
        if (channel == selected) {
            // Falls back to the first remaining channel, or null when none are left.
            selectChannel(channels.isEmpty() ? null : channels.get(0));
        }
        // The channel is dropped locally either way; the server is told only when it can receive
        // the packet.
        if (QExpectPlatform.shouldSendPacket()) {
            JsonObject o = QCompanionNetworkManager.createObject("closeChannel");
            o.addProperty("channel", channel.displayName);
            QCompanionNetworkManager.sendMessage(o);
        }
    }
}
