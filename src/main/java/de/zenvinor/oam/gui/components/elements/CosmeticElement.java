/*
 * A list row for one cosmetic, with an avs showing ON or OFF and a second avs for settings, both
 * acting on the cosmetics manager for the UUID the owning CosmeticsGUI reports. Clicking the
 * toggle adds or removes the cosmetic, saves the config and reads the state back through update.
 * Clicking settings first adds the cosmetic if it is off, saves, then passes a
 * CosmeticSettingsPage to the page manager. The constructor returns early when the manager's main
 * GUI is not a CosmeticsGUI, leaving gui, info and both controls null.
 */
package de.zenvinor.oam.gui.components.elements;

import com.spiderfrog.gadgets.cosmetic.CosmeticInfo;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.CosmeticsGUI;
import de.zenvinor.oam.gui.components.GuiListPageManager;
import de.zenvinor.oam.gui.components.pages.CosmeticSettingsPage;
import de.zenvinor.oam.utils.CacheCosmetic;
import de.zenvinor.oam.utils.Utils;
import de.zenvinor.oam.utils.rendering.ColorUtils;

import unnamed.ave;
import unnamed.avs;
import unnamed.awd;

public class CosmeticElement implements awd.a {

    private CosmeticsGUI gui;
    private GuiListPageManager pageManager;
    private avs btnEnabled, btnSettings;
    private boolean enabled;
    private boolean hasSettings;

    private CosmeticInfo info;

    public CosmeticElement(CosmeticInfo info, GuiListPageManager pageManager) {
        this.pageManager = pageManager;
        if(!(pageManager.getMainGui() instanceof CosmeticsGUI)) {
            return;
        }
        this.gui = (CosmeticsGUI) pageManager.getMainGui();
        this.info = info;
        // enabled is still false here, so the text starts as OFF until update runs at the end of
        // the constructor.
        this.btnEnabled = new avs(0,0,0,50,20, (enabled ? ColorUtils.cl("a") + "ON" : ColorUtils.cl("c") + "OFF"));
        this.btnSettings = new avs(0,0,0,20,20, "⚙");
        // hasSettings comes from info.activatergb() and is forced to true for the ids in the
        // Utils.isID check. Drawing copies it into btnSettings.l each frame.
        this.hasSettings = info.activatergb();

        if(Utils.isID(info.id(), new int[]{2,3,5,9,12,15,17,22,23,24,25,27,28,29,31,35,37,47})) {
            hasSettings = true;
        }
        update();
    }

    private void update() {
        // The state is read back from the manager rather than flipped locally, so the text matches
        // what the manager holds for the current UUID.
        this.enabled = ElnoRix.getInstance().getCosmeticsManager().hasCosmetic(gui.getCurrentUUID(), info.id());
        btnEnabled.j = (enabled ? ColorUtils.cl("a") + "ON" : ColorUtils.cl("c") + "OFF");
    }

    @Override
    public void a(int slotIndex, int x, int y) {

    }

    @Override
    public void a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected) {
        ave mc = ave.A();
        ElnoRix.getInstance().getDrawUtils().drawString(info.displayname(), x + 10, y + slotHeight / 2 - ElnoRix.getInstance().getDrawUtils().getFontRenderer().a / 2);
        btnEnabled.h = x + 170;
        btnEnabled.i = y;
        btnEnabled.a(mc, mouseX, mouseY);
        btnSettings.l = hasSettings;
        btnSettings.h = x + 150;
        btnSettings.i = y;
        btnSettings.a(mc, mouseX, mouseY);
    }

    @Override
    public boolean a(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        ave mc = ave.A();
        if(btnEnabled.c(mc, x, y)) {
            btnEnabled.a(mc.W());
            // The branch uses the state read by the last update, so one click adds or removes
            // exactly once before update refreshes it.
            if(enabled) {
                ElnoRix.getInstance().getCosmeticsManager().removeCosmetic(gui.getCurrentUUID(), info.id());
            }else {
                ElnoRix.getInstance().getCosmeticsManager().addCosmetic(gui.getCurrentUUID(), new CacheCosmetic(info.id(), ""), false);
            }
            ElnoRix.getInstance().getConfig().save();
            update();
        }
        if(btnSettings.c(mc, x, y)) {
            // The settings path adds the cosmetic if it is off, so the settings page opens for an
            // added cosmetic. The config is saved in either case.
            if(!enabled) {
                ElnoRix.getInstance().getCosmeticsManager().addCosmetic(gui.getCurrentUUID(), new CacheCosmetic(info.id(), ""), false);
                update();
            }
            ElnoRix.getInstance().getConfig().save();
            pageManager.openPage(new CosmeticSettingsPage(info));
            btnSettings.a(mc.W());
        }
        return false;
    }

    @Override
    public void b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY) {
        // Mouse coordinates are forwarded to both controls.
        btnSettings.a(x, y);
        btnEnabled.a(x, y);
    }
}
