// Stand-in for Minecraft 1.8.9's FontRenderer (obfuscated avn): measures text like the game's default
// font (6 pixels a character, formatting codes take none) and draws nothing.
package unnamed;

public class avn {

    public int a = 9;

    /** getStringWidth */
    public int a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Bold codes add no width here, unlike the game.
            if (text.charAt(i) == '\u00a7') {
                i++;
            } else {
                width += a(text.charAt(i));
            }
        }
        return width;
    }

    /** getCharWidth */
    public int a(char c) {
        // Fixed 6 per non-space character; the game uses each glyph's own width.
        return c == ' ' ? 4 : 6;
    }

    /** drawString; returns the x after the text. */
    public int a(String text, int x, int y, int color) {
        return a(text, (float) x, (float) y, color, false);
    }

    /** drawStringWithShadow */
    public int a(String text, float x, float y, int color) {
        return a(text, x, y, color, true);
    }

    public int a(String text, float x, float y, int color, boolean shadow) {
        return (int) x + a(text);
    }
}
