// Stand-in for the host: loads the mod, sends each argument as the server would, renders the chat.
package example;

import anar4732.quasar.api.QCompanionNetworkManager;
import anar4732.quasar.client.QChatScreen;
import anar4732.quasar.client.neoforge.QCompanionModForge;

import com.google.gson.JsonParser;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.server.level.ServerPlayer;

public class ExampleHost {
    public static void main(String[] args) {
        new QCompanionModForge();
        for (String payload : args) {
            QCompanionNetworkManager.sendMessage(new ServerPlayer(), JsonParser.parseString(payload).getAsJsonObject());
        }
        QChatScreen screen = new QChatScreen("");
        Minecraft.getInstance().setScreen(screen);
        screen.render(new GuiGraphics(), 0, 0, 0);
    }
}
