package anar4732.quasar.client;

import anar4732.quasar.api.QCChatChannel;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ChatScreen;

/**
 * Chat screen with a row of channel tabs above the input line.
 */
public class QChatScreen extends ChatScreen {
    public QChatScreen(String defaultText) {
        super(defaultText);
    }

    /**
     * The click test measures this same string, so the "*" for unseen and the " x" for closable
     * change the hit areas too.
     */
    private static String label(QCChatChannel channel) {
        return channel.displayName + (channel.unseenMessages ? "*" : "") + (channel.canClosed ? " x" : "");
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        super.render(graphics, mouseX, mouseY, partialTick);
        int x = 2;
        for (QCChatChannel channel : QCompanionMod.channels) {
            // drawString returns the end x, and tabs are 4 pixels apart; mouseClicked repeats this
            // layout.
            x = graphics.drawString(font, label(channel), x, height - 26, channel == QCompanionMod.selected ? 0xFFFF55 : 0xAAAAAA) + 4;
        }
    }

    /**
     * A click on a tab selects its channel, on the "x" of a closable one closes it.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // This is the same row as render: from height - 26, one font line tall.
        if (mouseY >= height - 26 && mouseY < height - 26 + font.lineHeight) {
            int x = 2;
            for (QCChatChannel channel : QCompanionMod.channels) {
                int end = x + font.width(label(channel));
                if (mouseX >= x && mouseX < end) {
                    // Only the last character's width counts as the close box.
                    if (channel.canClosed && mouseX >= end - font.width("x")) {
                        QCompanionMod.closeChannel(channel);
                    } else {
                        QCompanionMod.selectChannel(channel);
                    }
                    return true;
                }
                x = end + 4;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * A line that is not a command is posted into the selected channel.
     */
    @Override
    public void handleChatInput(String message, boolean addToRecentChat) {
        // Blank lines and commands pass unchanged; with sendCommand "t", the line "hi" becomes "/t
        // hi".
        boolean plain = !message.isBlank() && !message.startsWith("/");
        super.handleChatInput(plain ? "/" + QCompanionMod.selected.sendCommand + " " + message : message, addToRecentChat);
    }
}
