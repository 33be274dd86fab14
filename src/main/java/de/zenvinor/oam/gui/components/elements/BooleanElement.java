/*
 * A list row that shows a description beside an avs whose text reads ON in green-coded or OFF in
 * red-coded form according to a boolean state. The eight-argument a draws the description and
 * moves btn to 150 pixels right of the row each frame. The six-argument a flips the state when
 * btn.c reports a hit, updates btn's text and hands this element to the callback, so the callback
 * can read getState. b passes the mouse coordinates on to btn.a.
 */
package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;

import java.util.function.Consumer;

import unnamed.ave;
import unnamed.avs;
import unnamed.awd;

public class BooleanElement implements awd.a {

    private String desc;
    private boolean state;
    private boolean isTextRainbow;
    private avs btn;
    private Consumer<BooleanElement> callback;

    /**
     * 16777215 is 0xFFFFFF, full white in RGB. setTextColor replaces it, but while isTextRainbow
     * is set every draw overwrites it with the rainbow handler's value.
     */
    private int textColor = 16777215;

    public BooleanElement(String desc, boolean state, boolean isTextRainbow, Consumer<BooleanElement> callback) {
        this.desc = desc;
        this.isTextRainbow = isTextRainbow;
        this.callback = callback;
        this.state = state;
        // The text chosen here and in the click handler must stay in step, so a toggle always
        // shows the same two strings.
        btn = new avs(0,0,0,70,20, (state ? "§aON" : "§cOFF"));
    }


    @Override
    public void a(int slotIndex, int x, int y) {
    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        if(isTextRainbow) {
            textColor = ElnoRix.getInstance().getRainbowHandler().getRainbow();
        }
        // Integer division centres the text vertically: with slotHeight 20 and a font renderer a
        // of 9, the y is y + 10 - 4 = y + 6.
        ElnoRix.getInstance().getDrawUtils().drawString(desc, x + 10, y + slotHeight / 2 - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a / 2, textColor);
        btn.h = x + 150;
        btn.i = y;
        btn.a(ave.A(), mouseX, mouseY);
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        if(btn.c(ave.A(), x, y)) {
            // The state flips before btn's text is rewritten and before the callback runs, so the
            // callback sees the new value.
            state = !state;
            btn.a(ave.A().W());
            btn.j = (state ? "§aON" : "§cOFF");
            callback.accept(this);
        }
        // Returns false even after a toggle.
        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        btn.a(x, y);
    }

    public void setTextRainbow(boolean textRainbow) {
        this.isTextRainbow = textRainbow;
    }

    public boolean getState() {
        return state;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

}
