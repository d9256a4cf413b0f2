// Stand-in for the game's chat text: a text with an optional bold style.
package net.minecraft.network.chat;

public record MutableComponent(String text, Boolean bold) implements Component {
    @Override
    public String getString() {
        return text;
    }
}
