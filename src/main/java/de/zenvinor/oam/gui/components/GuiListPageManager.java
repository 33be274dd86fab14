package de.zenvinor.oam.gui.components;

import java.util.ArrayList;

import unnamed.awd;
import unnamed.axu;

// SKELETON: to be written by the GUI helper
public class GuiListPageManager {
    private final axu mainGui;
    public GuiListPageManager(axu mainGui) { this.mainGui = mainGui; }
    public axu getMainGui() { return mainGui; }
    public void openPage(GuiListPageAdapter page) { }

    public static abstract class GuiListPageAdapter {
        public abstract void initialize(ArrayList<awd.a> entries);
        public void setPageManager(GuiListPageManager pageManager) { }
    }
}
