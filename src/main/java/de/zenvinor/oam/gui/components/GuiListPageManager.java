/*
 * Extends awd to show a list whose rows come from the open page adapter. openPage stores the page,
 * links it to this manager and rebuilds the entries. b(int) and b() then serve rows and the row
 * count from that list.
 */
package de.zenvinor.oam.gui.components;

import de.zenvinor.oam.gui.components.elements.ColorPickerElement;

import java.util.ArrayList;

import unnamed.ave;
import unnamed.awd;
import unnamed.axu;

/**
 * The list of the open page. Opening a page remembers the one before it for back().
 */
public class GuiListPageManager extends awd {

    private final axu mainGui;
    private ArrayList<awd.a> entries = new ArrayList<>();
    private GuiListPageAdapter page;
    private GuiListPageAdapter previousPage;

    public GuiListPageManager(axu mainGui) {
        super(ave.A(), mainGui.l, mainGui.m, 32, mainGui.m - 32, 24);
        this.mainGui = mainGui;
    }

    public axu getMainGui() {
        return mainGui;
    }

    public void openPage(GuiListPageAdapter page) {
        // Keeps only one step of history: after A, B, C, going back leads to B, and A is
        // forgotten.
        this.previousPage = this.page;
        this.page = page;
        page.setPageManager(this);
        reload();
    }

    /**
     * Builds the open page's entries again.
     */
    public void reload() {
        // The static picker state is reset on every rebuild, including when the same page reloads.
        ColorPickerElement.reset();
        // A new list rather than a cleared one, so anyone holding the old list from getEntries()
        // keeps the old rows.
        entries = new ArrayList<>();
        page.initialize(entries);
    }

    /**
     * Opens the previous page; false when there is none.
     */
    public boolean back() {
        if (previousPage == null) {
            return false;
        }
        openPage(previousPage);
        // openPage stored the page being left as previous. Clearing it afterwards makes a second
        // back() return false: after A, B, back gives A with no history.
        previousPage = null;
        return true;
    }

    public void setSize(int width, int height) {
        b = width;
        c = height;
        // e stays 32 below the height, the same offset the constructor passes.
        e = height - 32;
    }

    public ArrayList<awd.a> getEntries() {
        return entries;
    }

    @Override
    public awd.a b(int index) {
        // Throws for an index outside the entries.
        return entries.get(index);
    }

    @Override
    protected int b() {
        return entries.size();
    }

    public static abstract class GuiListPageAdapter {

        public abstract void initialize(ArrayList<awd.a> entries);

        /**
         * Empty by default. Adapters that need the manager override it.
         */
        public void setPageManager(GuiListPageManager pageManager) {
        }
    }
}
