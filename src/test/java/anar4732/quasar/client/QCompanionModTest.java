/*
 * Drives the mod end to end through the loopback network stubs: JSON written with single quotes is
 * sent as if from the server, and the tests check which handlers ran, the HUD lines, the effect of
 * clicks on a QChatScreen and the lines printed as sent to the server. Channel state is static and
 * shared by all tests, so each test that needs channels first sends a fresh list.
 */
package anar4732.quasar.client;

import anar4732.quasar.api.ComponentSerializer;
import anar4732.quasar.api.QCompanionNetworkManager;
import anar4732.quasar.client.mixin.MinecraftMixin;
import anar4732.quasar.client.neoforge.QCompanionModForge;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import static org.junit.jupiter.api.Assertions.*;

class QCompanionModTest {
    /**
     * Global cannot be closed and Trade can; Global comes first, so it is the one selected on
     * arrival.
     */
    private static final String CHANNELS = "{'type':'channels','channels':[{'displayName':'Global','sendCommand':'g'},"
            + "{'displayName':'Trade','sendCommand':'t','canClosed':true}]}";

    @BeforeAll
    static void start() {
        // Constructs the loader entry point once, before any test sends a packet.
        new QCompanionModForge();
    }

    private static void send(String json) {
        // Single quotes become double quotes, so texts passed in here cannot contain an
        // apostrophe.
        QCompanionNetworkManager.sendMessage(new ServerPlayer(), JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject());
    }

    private static void message(String channel, String text) {
        // Only the channel's display name is sent, as that is all the message handler compares.
        send("{'type':'message','channel':{'displayName':'" + channel + "'},'message':{'text':'" + text + "'}}");
    }

    private static List<String> hud() {
        return Minecraft.getInstance().gui.getChat().lines.stream().map(Component::getString).toList();
    }

    @Test
    void packetsReachTheHandlerOfTheirType() {
        List<String> received = new ArrayList<>();
        // A handler registered under "ping" must be the only one called for a "ping" packet.
        QCompanionNetworkManager.register("ping", (player, o) -> received.add(o.get("text").getAsString()));
        send("{'type':'ping','text':'hi'}");
        // A packet whose type has no handler is ignored, so nothing is added and no exception
        // escapes.
        send("{'type':'unknown'}");
        assertEquals(List.of("hi"), received);
        // A packet with no type field at all fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> send("{}"));
    }

    @Test
    void componentsDecodeBooleanStringsAndRefuseOtherShapes() {
        // The string "TRUE" in bold must re-encode as the boolean true, while the text "False"
        // stays a string.
        assertEquals("{\"text\":\"False\",\"bold\":true}",
                ComponentSerializer.toJsonTree(ComponentSerializer.fromJson(JsonParser.parseString("{'text':'False','bold':'TRUE'}"))).toString());
        // An array is not a component and must be refused.
        assertThrows(JsonParseException.class, () -> ComponentSerializer.fromJson(JsonParser.parseString("[]")));
    }

    @Test
    void mixinOpensQChatOnlyWhileChannelsAreListed() throws Exception {
        // The anonymous subclass supplies setScreen so the handler's screen change lands on the
        // stub client.
        MinecraftMixin mixin = new MinecraftMixin() {
            @Override
            public void setScreen(Screen screen) {
                Minecraft.getInstance().setScreen(screen);
            }
        };
        // The handler is looked up reflectively and made accessible so it can be called directly
        // with a fresh CallbackInfo.
        Method handler = MinecraftMixin.class.getDeclaredMethod("openChatScreen", String.class, CallbackInfo.class);
        handler.setAccessible(true);
        // With an empty list shouldUseQChat is false, so the game's own chat screen must not be
        // cancelled.
        send("{'type':'channels','channels':[]}");
        CallbackInfo vanilla = new CallbackInfo("openChatScreen", true);
        handler.invoke(mixin, "/", vanilla);
        assertFalse(vanilla.isCancelled());
        send(CHANNELS);
        CallbackInfo replaced = new CallbackInfo("openChatScreen", true);
        handler.invoke(mixin, "/", replaced);
        assertTrue(replaced.isCancelled());
        // The replacement screen must keep the "/" that opened it as its input.
        assertEquals("/", ((QChatScreen) Minecraft.getInstance().screen).input);
    }

    @Test
    void linesGoToTheSelectedChannelTabsSwitchAndClose() {
        List<String> closed = new ArrayList<>();
        QCompanionNetworkManager.register("closeChannel", (player, o) -> closed.add(o.get("channel").getAsString()));
        send(CHANNELS);
        message("Global", "hello");
        message("Trade", "selling");
        // Only Global is selected, so Trade's line stays off the HUD and marks the tab unseen.
        assertEquals(List.of("hello"), hud());
        assertTrue(QCompanionMod.channels.get(1).unseenMessages);
        QChatScreen screen = new QChatScreen("");
        Minecraft.getInstance().setScreen(screen);
        // "Global" is 36 pixels wide, so Trade starts at 2 + 36 + 4 = 42; its "x" starts at 90 - 6
        // = 84, so 50 selects rather than closes.
        screen.mouseClicked(50, 218, 0); // "Trade* x" tab spans x 42-90 at y 214
        assertSame(QCompanionMod.channels.get(1), QCompanionMod.selected);
        assertFalse(QCompanionMod.selected.unseenMessages);
        assertEquals(List.of("selling"), hud());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // Trade's sendCommand is "t", so the plain line goes out as "/t hi there", the command is
        // passed through unchanged, and the blank line prints nothing.
        screen.handleChatInput("hi there", true);
        screen.handleChatInput("/spawn", true);
        screen.handleChatInput(" ", true);
        System.setOut(out);
        assertEquals(List.of("to server: /t hi there", "to server: /spawn"), printed.toString().lines().toList());
        // Selecting Trade cleared its "*", so the tab shrank to "Trade x" and 80 now hits the
        // close mark.
        screen.mouseClicked(80, 218, 0); // the "x" of "Trade x" spans x 78-84
        assertEquals(List.of("Trade"), closed);
        // Closing the selected Trade tab leaves Global as the only channel and the one selected.
        assertEquals(List.of(QCompanionMod.selected), QCompanionMod.channels);
    }
}
