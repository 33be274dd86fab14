package de.zenvinor.oam.gui.components.elements;

import de.zenvinor.oam.ElnoRix;

import unnamed.avw;
import unnamed.awd;

// SKELETON: to be written by the GUI helper
public class TextFieldElement implements awd.a {
    private final avw textField;
    public TextFieldElement(String title, String text, String placeholder, KeyCallback callback) {
        textField = new avw(0, ElnoRix.getInstance().getDrawUtils().getFontRenderer(), 0, 0, 100, 20);
        textField.a(text);
    }
    public avw getTextField() { return textField; }
    public void a(int slotIndex, int x, int y) { }
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) { }
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) { return false; }
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) { }

    public interface KeyCallback {
        void accept(char typedChar, int keyCode, TextFieldElement entry);
    }
}
