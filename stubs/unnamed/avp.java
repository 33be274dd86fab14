// Stand-in for Minecraft 1.8.9's Gui (obfuscated avp): rectangles draw nothing, strings go
// through the font renderer.
package unnamed;

public class avp {

    /** drawRect */
    public static void a(int left, int top, int right, int bottom, int color) { }

    /** drawCenteredString */
    public void a(avn font, String text, int x, int y, int color) {
        font.a(text, (float) (x - font.a(text) / 2), (float) y, color);
    }

    /** drawString */
    public void c(avn font, String text, int x, int y, int color) {
        font.a(text, (float) x, (float) y, color);
    }
}
