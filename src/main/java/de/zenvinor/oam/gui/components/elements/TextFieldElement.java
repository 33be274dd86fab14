/*
 * Row that draws its title and places its avw 120 to the right of the row start on each draw.
 * Mouse events on the row do nothing, so the owning screen passes clicks and keys to the field
 * itself, as CosmeticsGUI does through getTextField() and keyTyped().
 */
package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;

import unnamed.avw;
import unnamed.awd;

/**
 * List row with a label and a text field. A key reaches the field while it is focused, and then
 * the callback. The placeholder shows while the field is empty.
 */
public class TextFieldElement implements awd.a {

    private String title;
    private String placeholder;
    private KeyCallback callback;
    private avw textField;

    public TextFieldElement(String title, String text, String placeholder, KeyCallback callback) {
        this.title = title;
        this.placeholder = placeholder;
        this.callback = callback;
        textField = new avw(0, ElnoRix.getInstance().getDrawUtils().getFontRenderer(), 0, 0, 100, 20);
        // The starting text is set once through a(String). Later edits live only in the avw.
        textField.a(text);
    }

    @Override
    public void a(int slotIndex, int x, int y) {
    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        ElnoRix.getInstance().getDrawUtils().drawString(title, x + 10, y + slotHeight / 2 - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a / 2);
        textField.a = x + 120;
        textField.f = y;
        textField.g();
        // Drawn after g(), 4 to the right of the field's left edge, with colour 8421504.
        if (placeholder != null && textField.b().isEmpty()) {
            ElnoRix.getInstance().getDrawUtils().drawString(placeholder, x + 124, y + 6, 8421504);
        }
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        // Presses are never consumed here. The field receives clicks from the screen.
        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
    }

    public void keyTyped(char typedChar, int keyCode) {
        // The callback runs after textField.a(char, int), so it reads the text with this key
        // already applied.
        if (textField.m()) {
            textField.a(typedChar, keyCode);
            callback.accept(typedChar, keyCode, this);
        }
    }

    public avw getTextField() {
        return textField;
    }

    public interface KeyCallback {
        void accept(char typedChar, int keyCode, TextFieldElement entry);
    }
}
