// Stand-in for the game's chat HUD: the lines it shows, oldest first.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ChatComponent {
    public final List<Component> lines = new ArrayList<>();

    public void addMessage(Component message) {
        lines.add(message);
    }

    public void clearMessages(boolean clearSentMsgHistory) {
        // The flag is ignored; the game also clears sent history when it is true.
        lines.clear();
    }
}
