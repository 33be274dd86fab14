/*
 * Builds the settings list for one cosmetic. On initialize it reads the current values for the
 * GUI's current UUID from the cosmetics manager and appends list elements, and each element's
 * callback writes a changed value back under the same UUID, cosmetic id and key. setPageManager
 * must run first with a CosmeticsGUI as main GUI, or initialize adds nothing. The color fields are
 * filled by loadSettings and then shared by the color picker and rainbow callbacks. Numeric
 * sliders store either plain integers or floats kept on the slider as hundredths.
 */
package de.zenvinor.oam.gui.components.pages;

import com.spiderfrog.gadgets.cosmetic.CosmeticInfo;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.CosmeticsGUI;
import de.zenvinor.oam.gui.components.GuiListPageManager;
import de.zenvinor.oam.gui.components.elements.BooleanElement;
import de.zenvinor.oam.gui.components.elements.CategoryElement;
import de.zenvinor.oam.gui.components.elements.ColorPickerElement;
import de.zenvinor.oam.gui.components.elements.SliderElement;
import de.zenvinor.oam.utils.rendering.ColorUtils;

import java.awt.Color;
import java.util.ArrayList;

import unnamed.awd;

public class CosmeticSettingsPage extends GuiListPageManager.GuiListPageAdapter {

    /**
     * Kept so the add helpers can append to the same list that initialize received.
     */
    private ArrayList<awd.a> entries;
    private GuiListPageManager pageManager;
    private CosmeticsGUI cosmeticsGUI;

    private CosmeticInfo info;

    private Object cosmetic;

    /**
     * Cached state read by loadSettings and updated by the color callbacks, so the rainbow switch
     * can restore the last picked color.
     */
    private boolean multiColor;
    private int red;
    private int green;
    private int blue;
    /**
     * Stays null unless loadSettings parsed a stored value of exactly three comma-separated parts.
     */
    private Color color;


    public CosmeticSettingsPage(CosmeticInfo info) {
        this.info = info;
    }

    @Override
    public void initialize(ArrayList<awd.a> entries) {
        // cosmeticsGUI is only set by setPageManager when the main GUI is a CosmeticsGUI; without
        // it there is no current UUID, and loadSettings would dereference null.
        if(cosmeticsGUI==null) return;

        this.entries = entries;

        // Must run before the elements are built, since they take multiColor and color as their
        // initial state.
        loadSettings();

        if(info.activatergb()) {
            entries.add(new CategoryElement(ColorUtils.cl("7") + "Settings"));
            entries.add(new ColorPickerElement("Color", this.color, Color.BLUE, this.pageManager, pickedColor -> {
                this.red = pickedColor.getRed();
                this.green = pickedColor.getGreen();
                this.blue = pickedColor.getBlue();
                // The picked color is always cached, but is only stored while rainbow is off, so
                // picking in rainbow mode does not overwrite "multicolor"; the cached values are
                // written when rainbow is later switched off.
                if(!ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), info.id(), "color").equals("multicolor"))
                    ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), info.id(), "color", pickedColor.getRed()+","+pickedColor.getGreen()+","+pickedColor.getBlue());
            }));
            entries.add(new BooleanElement("Rainbow", this.multiColor, true, entry -> {
                this.multiColor = entry.getState();
                // When rainbow is turned off, this writes the last picked red, green and blue
                // values, or those read by loadSettings.
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), info.id(), "color", this.multiColor?"multicolor":(this.red +","+this.green+","+this.blue));
                ElnoRix.getInstance().getConfig().save();
            }));
        }

        entries.add(new CategoryElement(ColorUtils.cl("7") + "Extras"));

        // Each branch chooses which extra controls a cosmetic id gets; any other id gets only the
        // Extras header. For example id 25 gets an integer height slider from 0 to 8 plus a Size
        // switch.
        if(info.id() == 24) {
            addHeight(info.id(), 0, 300, true);
            addDistance(info.id(), 0, 300, true);
            // The slider position is stored as the style name, so "itachi" is saved for position
            // 2.
            addStyleSlider(info.id(), "Type", "type", new String[] {"sharingan", "sasuke", "itachi", "madara", "obito"});
        } else if(info.id() == 28) {
            addStyleSlider(info.id(), "Type", "style", new String[] {"brown", "creamy", "gray", "white"});
        } else if(info.id() == 12) {
            // The literal text "null" is the value stored when this switch is on, not a Java null.
            addStyleSwitch(info.id(), "Cute", "style", "null");
        } else if(info.id() == 15) {
            addStyleSwitch(info.id(), "Lantern", "style", "lantern");
        } else if(info.id() == 17) {
            addStyleSwitch(info.id(), "Head", "head", "null");
        } else if(info.id() == 22) {
            addStyleSwitch(info.id(), "Elder", "style", "elder");
        } else if(info.id() == 23) {
            addStyleSwitch(info.id(), "Renegade", "style", "renegade");
        } else if(info.id() == 5) {
            addStyleSwitch(info.id(), "Items", "items", "items");
        } else if(info.id() == 25) {
            addHeight(info.id(), 0, 8, false);
            addStyleSwitch(info.id(), "Size", "size", "null");
        } else if(info.id() == 3) {
            addHeight(info.id(), 0, 40, false);
        } else if(info.id() == 9) {
            // With toFloat the slider works in hundredths, so -180 to 180 stores -1.8 to 1.8.
            addHeight(info.id(), -180, 180, true);
        } else if(info.id() == 2) {
            addScale(info.id());
        } else if(info.id() == 27) {
            // Unparseable stored scales fall back to 100, shown as 1.0 once stored as a float.
            addScale(info.id(), 60, 110, 100, true);
        } else if(info.id() == 29) {
            addStyleSlider(info.id(), "Position", "pos", new String[] {"right", "null"});
            addStyleSlider(info.id(), "Texture", "texture", new String[] {"wood", "stone", "iron", "gold", "diamond"});
        } else if(info.id() == 31) {
            addStyleSwitch(info.id(), "Cooked", "type", "cook");
        } else if(info.id() == 35) {
            addHeight(info.id(), 0, 300, true);
            addDistance(info.id(), 0, 300, true);
        } else if(info.id() == 37) {
            addStyleSlider(info.id(), "Tails", "tails", new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9"});
        } else if(info.id() == 47) {
            addStyleSwitch(info.id(), "Skin Overlay", "skin", "overlay");
        }
    }

    @Override
    public void setPageManager(GuiListPageManager pageManager) {
        // Called before initialize so the list can reach the main GUI and its current UUID.
        this.pageManager = pageManager;

        if(pageManager.getMainGui() instanceof CosmeticsGUI)
            this.cosmeticsGUI = (CosmeticsGUI) pageManager.getMainGui();
    }

    /**
     * multiColor is set for every cosmetic, but the components are parsed only when RGB is active.
     * For "255,0,128" red becomes 255, green 0 and blue 128; each part must parse as an integer in
     * 0 to 255, as the Color constructor requires.
     */
    private void loadSettings() {
        String color = ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), info.id(), "color");
        this.multiColor = color.equals("multicolor");

        if(info.activatergb()) {
            if(color.split(",").length == 3) {
                String[] parts = color.split(",");
                this.red = Integer.parseInt(parts[0]);
                this.green = Integer.parseInt(parts[1]);
                this.blue = Integer.parseInt(parts[2]);
                this.color = new Color(this.red, this.green, this.blue);
            }
        }
    }

    /**
     * The switch starts on only when the stored value equals styleName; turning it on stores
     * styleName, turning it off stores an empty string, and the config is saved after each toggle.
     */
    private void addStyleSwitch(int id, String display, String keyName, String styleName) {
        boolean isStyle = ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), id, keyName).equals(styleName);
        this.entries.add(new BooleanElement(display, isStyle, false, entry -> {
            ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, keyName, entry.getState()?styleName:"");
            ElnoRix.getInstance().getConfig().save();
        }));
    }

    /**
     * With toFloat a stored "1.5" becomes 150 on the slider and 150 is written back as 150/100f,
     * "1.5"; fractions finer than hundredths are truncated. Only NumberFormatException is caught,
     * giving 0.
     */
    private void addDistance(int id, int min, int max, boolean toFloat) {
        int currDistance;
        try {
            String value = ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), id, "distance");

            if(!toFloat) currDistance = Integer.parseInt(value);
            else currDistance = (int)(Float.parseFloat(value) * 100f);

        } catch (NumberFormatException e) {
            currDistance = 0;
        }

        this.entries.add(new SliderElement("Distance", min, max, currDistance, entry -> {
            if(!toFloat)
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, "distance", entry.getCurrValue()+"");
            else {
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, "distance", entry.getCurrValue()/100f+"");
            }
        }));
    }

    /**
     * Integer scale slider from 10 to 20 that starts at 15 when the stored value is not a number.
     */
    private void addScale(int id) {
        addScale(id, 10, 20, 15, false);
    }

    /**
     * Same read and write scheme as addDistance, but an unparseable value falls back to
     * defaultScale rather than 0.
     */
    private void addScale(int id, int min, int max, int defaultScale, boolean toFloat) {
        int currentScale;
        try {
            String value = ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), id, "scale");
            if(!toFloat) currentScale = Integer.parseInt(value);
            else currentScale = (int)(Float.parseFloat(value) * 100f);

        } catch (NumberFormatException e) {
            currentScale = defaultScale;
        }

        this.entries.add(new SliderElement("Scale", min, max, currentScale, entry -> {
            if(!toFloat)
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, "scale", entry.getCurrValue()+"");
            else {
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, "scale", entry.getCurrValue()/100f+"");
            }
        }));
    }

    /**
     * Same scheme as addDistance for the "height" key, falling back to 0 when the stored value
     * does not parse.
     */
    private void addHeight(int id, int min, int max, boolean toFloat) {
        int currentHeight;
        try {
            String value = ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), id, "height");
            if(!toFloat) currentHeight = Integer.parseInt(value);
            else currentHeight = (int)(Float.parseFloat(value) * 100f);

        } catch (NumberFormatException e) {
            currentHeight = 0;
        }

        this.entries.add(new SliderElement("Height", min, max, currentHeight, entry -> {
            if(!toFloat)
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, "height", entry.getCurrValue()+"");
            else {
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, "height", entry.getCurrValue()/100f+"");
            }
        }));
    }

    /**
     * Maps a stored name to its slider index, and the slider writes styles[index] back. An unknown
     * or empty name selects index 0; for id 28 a stored "gray" selects index 2.
     */
    private void addStyleSlider(int id, String display, String keyName, String[] styles) {
        String currentType = ElnoRix.getInstance().getCosmeticsManager().getValue(this.cosmeticsGUI.getCurrentUUID(), id, keyName);
        int currentIndex = 0;

        for(int i = 0; i < styles.length; i++) {
            if(styles[i].equals(currentType)) {
                currentIndex = i;
                break;
            }
        }

        this.entries.add(new SliderElement(display, 0, styles.length-1, currentIndex, entry ->
                ElnoRix.getInstance().getCosmeticsManager().setValue(this.cosmeticsGUI.getCurrentUUID(), id, keyName, styles[entry.getCurrValue()])
        ));
    }

}
