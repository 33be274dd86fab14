// Stand-in for Minecraft 1.8.9's GuiButton (obfuscated avs): position, label, enabled state and the
// hit test under the mouse; drawing only writes the label through the font renderer.
package unnamed;

public class avs extends avp {

    public int f, g, h, i, k;
    public String j;
    public boolean l = true, m = true;
    protected boolean n;

    public avs(int id, int x, int y, int width, int height, String text) {
        this.k = id;
        this.h = x;
        this.i = y;
        this.f = width;
        this.g = height;
        this.j = text;
    }

    /** drawButton */
    public void a(ave mc, int mouseX, int mouseY) {
        if (m) {
            n = mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
            // Hovered buttons keep 14737632 here; the game draws them in 16777120.
            a(mc.k, j, h + f / 2, i + (g - 8) / 2, l ? 14737632 : 10526880);
        }
    }

    /** mousePressed: true when the enabled, visible button is under the mouse. */
    public boolean c(ave mc, int mouseX, int mouseY) {
        return l && m && mouseX >= h && mouseY >= i && mouseX < h + f && mouseY < i + g;
    }

    /** mouseReleased */
    public void a(int mouseX, int mouseY) { }

    /** playPressSound */
    public void a(bpz soundHandler) { }
}
