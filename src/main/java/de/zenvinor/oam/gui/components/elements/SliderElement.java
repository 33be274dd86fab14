package de.zenvinor.oam.gui.components.elements;

import java.util.function.Consumer;

import unnamed.awd;

// SKELETON: to be written by the GUI helper
public class SliderElement implements awd.a {
    private int currValue;
    public SliderElement(String title, int min, int max, int current, Consumer<SliderElement> callback) { currValue = current; }
    public int getCurrValue() { return currValue; }
    public void a(int slotIndex, int x, int y) { }
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) { }
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) { return false; }
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) { }
}
