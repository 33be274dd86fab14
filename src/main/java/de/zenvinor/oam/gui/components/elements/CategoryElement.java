/*
 * A heading row that draws its text centred on half of ave.A().m.l and aligned to the bottom of
 * the slot. Its mouse handlers do nothing, and its click handler always returns false.
 */
package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;

import unnamed.ave;
import unnamed.awd;

public class CategoryElement implements awd.a {

    /**
     * White (0xFFFFFF) by default; setTextColor changes it.
     */
    private int textColor = 16777215;

    private int textWidth;
    private String text;

    public CategoryElement(String text) {
        this.text = text;
        // The width is measured once; text has no setter, so it stays valid.
        this.textWidth = ElnoRix.getInstance().getDrawUtils().getStringWidth(this.text);
    }

    @Override
    public void a(int slotIndex, int x, int y) {

    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        // The row's x is ignored. The text starts at half of ave.A().m.l minus half the cached
        // width, shifted 2 left: with l at 400 and a width of 60 that is 200 - 30 - 2 = 168. Its y
        // is the slot bottom minus the renderer's a, minus 1.
        ElnoRix.getInstance().getDrawUtils().drawString(text, (ave.A().m.l / 2 - textWidth / 2) - 2,  (y + slotHeight - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a) - 1, textColor);
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {

    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
