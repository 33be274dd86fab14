// Stand-in for Minecraft 1.8.9's GuiScreen (obfuscated axu): size, buttons, the click, release and key
// handling of the game; Escape closes the screen. The host's input loop calls the two handle methods.
package unnamed;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public class axu extends avp {

    public ave j;
    public int l, m;
    protected List<avs> n = new ArrayList<>();
    protected avn q;
    private avs selectedButton;

    /** setWorldAndResolution */
    public void a(ave mc, int width, int height) {
        j = mc;
        q = mc.k;
        l = width;
        m = height;
        n.clear();
        b();
    }

    /** initGui */
    public void b() { }

    /** drawScreen */
    public void a(int mouseX, int mouseY, float partialTicks) {
        for (avs button : n) {
            button.a(j, mouseX, mouseY);
        }
    }

    /** keyTyped */
    protected void a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) {
            j.a(null);
        }
    }

    /** mouseClicked */
    protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton == 0) {
            // Loops over a copy; the game walks the live list, so buttons added in actionPerformed
            // also get checked.
            for (avs button : new ArrayList<>(n)) {
                if (button.c(j, mouseX, mouseY)) {
                    selectedButton = button;
                    button.a(j.W());
                    a(button);
                }
            }
        }
    }

    /** mouseReleased */
    protected void b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    /** actionPerformed */
    protected void a(avs button) throws IOException { }

    /** updateScreen */
    public void e() { }

    /** onGuiClosed */
    public void m() { }

    /**
     * Gets the key as arguments; the game reads LWJGL key-down events.
     */
    public void handleKeyboardInput(char typedChar, int keyCode) {
        try {
            a(typedChar, keyCode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void handleMouseInput(int mouseX, int mouseY, int button, boolean pressed) {
        try {
            if (pressed) {
                a(mouseX, mouseY, button);
            } else {
                b(mouseX, mouseY, button);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
