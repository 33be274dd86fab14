/*
 * Edits the local player's nametag. The Nametag is fetched once for the player's UUID when the
 * page is constructed, and each element's callback writes its value straight into that object. As
 * with the cosmetic settings, initialize adds nothing until setPageManager has seen a CosmeticsGUI
 * as main GUI.
 */
package de.zenvinor.oam.gui.components.pages;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.CosmeticsGUI;
import de.zenvinor.oam.gui.components.GuiListPageManager;
import de.zenvinor.oam.gui.components.elements.CategoryElement;
import de.zenvinor.oam.gui.components.elements.SliderElement;
import de.zenvinor.oam.gui.components.elements.TextFieldElement;
import de.zenvinor.oam.nametags.EnumNametag;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.utils.rendering.ColorUtils;

import java.util.ArrayList;

import unnamed.awd;

public class NametagSettingsPage extends GuiListPageManager.GuiListPageAdapter {

    private GuiListPageManager pageManager;
    private CosmeticsGUI gui;

    /**
     * Resolved at construction, so the page edits whichever tag the handler returned at that
     * moment.
     */
    private Nametag nametag = ElnoRix.getInstance().getNametagHandler().getTag(ElnoRix.getInstance().getPlayerUUID());

    @Override
    public void initialize(ArrayList<awd.a> entries) {
        if(this.gui == null)
            return;

        entries.add(new CategoryElement(ColorUtils.cl("7") + "Settings"));
        // Shows an empty field when there is no second tag; each key event copies the field's
        // whole text into the tag.
        entries.add(new TextFieldElement("Line 2",  nametag.hasSecondTag() ? nametag.getSecondTag() : "", null, ((typedChar, keyCode, entry) -> {
            nametag.setSecondTag(entry.getTextField().b());
        })));
        entries.add(new TextFieldElement("Line 1",  nametag.getTag(), null, ((typedChar, keyCode, entry) -> {
            nametag.setFirstTag(entry.getTextField().b());
        })));
        // Integer scale from 1 to 5, written to the tag on every slider change.
        entries.add(new SliderElement("Scale", 1, 5, nametag.getScaleNum(),sliderElement -> nametag.setScaleNum(sliderElement.getCurrValue())));

        // Positions 0 to 2 index EnumNametag.values() directly, so each position is the constant
        // with that ordinal.
        entries.add(new SliderElement("Mode", 0, 2, nametag.getMode().ordinal(), sliderElement -> nametag.setMode(EnumNametag.values()[sliderElement.getCurrValue()])));
    }

    @Override
    public void setPageManager(GuiListPageManager pageManager) {
        this.pageManager = pageManager;

        if(pageManager.getMainGui() instanceof CosmeticsGUI)
            this.gui = (CosmeticsGUI) pageManager.getMainGui();
    }

}
