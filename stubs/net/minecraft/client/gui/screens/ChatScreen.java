// Stand-in for the game's chat screen: chat HUD lines over an input line; sending prints the line.
package net.minecraft.client.gui.screens;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ChatScreen extends Screen {
    public String input;

    public ChatScreen(String defaultText) {
        this.input = defaultText;
    }

    /**
     * Only prints the trimmed line; the game sends it to the server.
     */
    public void handleChatInput(String message, boolean addToRecentChat) {
        if (!message.isBlank()) {
            System.out.println("to server: " + message.trim());
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        List<Component> lines = minecraft.gui.getChat().lines;
        int y = height - 40 - font.lineHeight * lines.size();
        for (Component line : lines) {
            graphics.drawString(font, line.getString(), 4, y += font.lineHeight, 0xFFFFFF);
        }
        graphics.drawString(font, input, 4, height - 12, 0xE0E0E0);
    }
}
