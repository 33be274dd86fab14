/*
 * Builds a paged list with GuiListPageManager and passes each overridden callback on to it.
 * Drawing, clicks and releases go to the manager, clicks and keys also go to the text-field rows,
 * and clicks go to ColorPickerElement. currentUUID chooses whose name heads the first page and can
 * be read through getCurrentUUID(). It starts as the own player and switches when the Player field
 * resolves a typed name.
 */
package de.zenvinor.oam.gui;

import com.spiderfrog.gadgets.cosmetic.Cosmetic;

import de.zenvinor.oam.ElnoRix;
import de.zenvinor.oam.gui.components.GuiListPageManager;
import de.zenvinor.oam.gui.components.elements.ButtonElement;
import de.zenvinor.oam.gui.components.elements.CategoryElement;
import de.zenvinor.oam.gui.components.elements.ColorPickerElement;
import de.zenvinor.oam.gui.components.elements.CosmeticElement;
import de.zenvinor.oam.gui.components.elements.TextFieldElement;
import de.zenvinor.oam.gui.components.pages.NametagSettingsPage;
import de.zenvinor.oam.nametags.Nametag;
import de.zenvinor.oam.utils.UUIDFetcher;
import de.zenvinor.oam.utils.rendering.ColorUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.function.Consumer;

import unnamed.avs;
import unnamed.awd;
import unnamed.axu;

/**
 * Lists the host mod's cosmetics of the current player. The page manager outlives b(), so the
 * page stays when the colour selector returns to this screen.
 */
public class CosmeticsGUI extends axu {

    /**
     * Read from the mod instance when the screen object is created, so init must have run by then.
     */
    private UUID currentUUID = ElnoRix.getInstance().getPlayerUUID();
    private GuiListPageManager pageManager;

    @Override
    public void b() {
        // Later calls skip this block and only resize the list and add the button again.
        if (pageManager == null) {
            pageManager = new GuiListPageManager(this);
            pageManager.openPage(new GuiListPageManager.GuiListPageAdapter() {
                @Override
                public void initialize(ArrayList<awd.a> entries) {
                    // The title is rebuilt on every reload, so it follows currentUUID after a
                    // successful lookup.
                    entries.add(new CategoryElement(ColorUtils.cl("7") + "Cosmetics of " + UUIDFetcher.getName(currentUUID.toString())));
                    for (Cosmetic cosmetic : Cosmetic.getCosmetics()) {
                        entries.add(new CosmeticElement(cosmetic.getInfo(), pageManager));
                    }
                    entries.add(new ButtonElement("Nametag", "Settings", () -> {
                        // Always the own id, even when another player's list is shown. A Nametag
                        // named after the profile name is added if none exists, so a tag exists
                        // before the settings page opens.
                        UUID uuid = ElnoRix.getInstance().getPlayerUUID();
                        if (!ElnoRix.getInstance().getNametagHandler().hasTag(uuid)) {
                            ElnoRix.getInstance().getNametagHandler().addTag(uuid, new Nametag(j.L().e().getName()));
                        }
                        pageManager.openPage(new NametagSettingsPage());
                    }));
                    entries.add(new TextFieldElement("Player", "", "Name", (typedChar, keyCode, entry) -> {
                        // Only key code 28 triggers the lookup. A name that resolves to null
                        // leaves the list unchanged.
                        if (keyCode == 28) {
                            UUID uuid = UUIDFetcher.getUUID(entry.getTextField().b());
                            if (uuid != null) {
                                currentUUID = uuid;
                                // reload() rebuilds every entry, so this text field is recreated
                                // with empty text.
                                pageManager.reload();
                            }
                        }
                    }));
                }
            });
        }
        // Runs on every b() call, passing l and m as the list's width and height.
        pageManager.setSize(l, m);
        // The button id is never checked: a(avs) treats any button as this one.
        n.add(new avs(0, l / 2 - 50, m - 26, 100, 20, "Back"));
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        pageManager.a(mouseX, mouseY, partialTicks);
        super.a(mouseX, mouseY, partialTicks);
    }

    @Override
    protected void a(avs button) throws IOException {
        // back() returns false only when there is no earlier page, and only then is j.a(null)
        // called.
        if (!pageManager.back()) {
            j.a(null);
        }
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) throws IOException {
        // Order: the screen's own handling first, then the text fields, then the list entries,
        // then the colour pickers.
        super.a(mouseX, mouseY, mouseButton);
        forTextFields(field -> field.getTextField().a(mouseX, mouseY, mouseButton));
        pageManager.b(mouseX, mouseY, mouseButton);
        ColorPickerElement.updateClick(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void b(int mouseX, int mouseY, int state) {
        super.b(mouseX, mouseY, state);
        pageManager.c(mouseX, mouseY, state);
    }

    @Override
    protected void a(char typedChar, int keyCode) throws IOException {
        super.a(typedChar, keyCode);
        forTextFields(field -> field.keyTyped(typedChar, keyCode));
    }

    @Override
    public void e() {
        forTextFields(field -> field.getTextField().a());
    }

    @Override
    public void m() {
        // Saves the config every time m() runs, whether or not anything changed.
        ElnoRix.getInstance().getConfig().save();
    }

    private void forTextFields(Consumer<TextFieldElement> action) {
        // Visits only the open page's entries, since reload() swaps in a new list.
        for (awd.a entry : pageManager.getEntries()) {
            if (entry instanceof TextFieldElement) {
                action.accept((TextFieldElement) entry);
            }
        }
    }

    public UUID getCurrentUUID() {
        return currentUUID;
    }
}
