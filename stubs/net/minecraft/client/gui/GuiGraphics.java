// Stand-in for the game's renderer: prints "x,y text" for each string drawn.
package net.minecraft.client.gui;

public class GuiGraphics {
    public int drawString(Font font, String text, int x, int y, int color) {
        // This prints instead of drawing, unlike the game, which renders the text.
        System.out.println(x + "," + y + " " + text);
        return x + font.width(text);
    }
}
