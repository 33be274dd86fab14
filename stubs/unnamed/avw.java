// Stand-in for Minecraft 1.8.9's GuiTextField (obfuscated avw): text, length limit, focus by click and
// typing at the end of the text (backspace deletes); drawing only writes the text.
package unnamed;

public class avw extends avp {

    public int a, f;
    public final int g, h;
    private final avn font;
    private String text = "";
    private int maxLength = 32;
    private boolean focused;
    private int cursorCounter;

    public avw(int id, avn font, int x, int y, int width, int height) {
        this.font = font;
        this.a = x;
        this.f = y;
        this.g = width;
        this.h = height;
    }

    public String b() {
        return text;
    }

    public void a(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public void f(int maxLength) {
        this.maxLength = maxLength;
        a(text);
    }

    /** drawTextBox */
    public void g() {
        font.a(text, (float) (a + 4), (float) (f + (h - 8) / 2), 14737632);
    }

    /** mouseClicked: a click inside focuses the field, a click outside unfocuses it. */
    public void a(int mouseX, int mouseY, int button) {
        focused = mouseX >= a && mouseX < a + g && mouseY >= f && mouseY < f + h;
    }

    /** textboxKeyTyped: true when the focused field took the key. */
    public boolean a(char typedChar, int keyCode) {
        if (!focused) {
            return false;
        }
        // Handles backspace only; the game also handles arrows, Delete, Home, End and Ctrl keys.
        if (keyCode == 14) {
            if (!text.isEmpty()) {
                text = text.substring(0, text.length() - 1);
            }
            return true;
        }
        if (typedChar >= ' ' && typedChar != 127 && typedChar != '\u00a7') {
            if (text.length() < maxLength) {
                // Appends at the end; the game inserts at the cursor.
                text += typedChar;
            }
            return true;
        }
        return false;
    }

    /** updateCursorCounter */
    public void a() {
        cursorCounter++;
    }

    public void b(boolean focused) {
        this.focused = focused;
    }

    public boolean m() {
        return focused;
    }
}
