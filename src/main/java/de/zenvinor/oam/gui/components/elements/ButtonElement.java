/*
 * A list row showing a description and an avs built with btnText, which runs a Runnable when
 * clicked. Drawing moves btn to 150 pixels right of the row's x at the row's y. The click handler
 * tests btn.c against the mouse position, calls btn.a with ave.A().W(), then runs the callback and
 * returns false in every case.
 */
package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;

import unnamed.ave;
import unnamed.avs;
import unnamed.awd;

public class ButtonElement implements awd.a {

    private String desc;
    private String btnText;
    private Runnable callback;
    private avs btn;

    public ButtonElement(String desc, String btnText, Runnable callback) {
        this.desc = desc;
        this.btnText = btnText;
        this.callback = callback;
        btn = new avs(0,0,0,70,20, btnText);
    }

    @Override
    public void a(int slotIndex, int x, int y) {

    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        // This uses the drawString overload without a colour argument, unlike the boolean and
        // heading rows, and centres the text the same way: slotHeight 20 and a of 9 give y + 6.
        ElnoRix.getInstance().getDrawUtils().drawString(desc, x + 10, y + slotHeight / 2 - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a / 2);
        btn.h = x + 150;
        btn.i = y;
        btn.a(ave.A(), mouseX, mouseY);
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        if(btn.c(ave.A(), x, y)) {
            btn.a(ave.A().W());
            callback.run();
        }

        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        // The mouse coordinates are forwarded to btn.a, as the other interactive rows do.
        btn.a(x, y);
    }

}
